// Stand-in for retrofit's Call (obfuscated d): n enqueues the call with a callback.
package retrofit2;

public interface d<T> {
    void n(g<T> callback);
}
