// Stand-in for retrofit's HTTP-backed call (obfuscated x): c turns a raw okhttp response into a response.
package retrofit2;

public interface x<T> extends d<T> {
    Response<T> c(okhttp3.Response rawResponse) throws java.io.IOException;
}
