// Stand-in for retrofit's Callback (obfuscated g): h on a response, j on a failure.
package retrofit2;

public interface g<T> {
    void h(d<T> call, Response<T> response);

    void j(d<T> call, Throwable t);
}
