// Stand-in for the socket client's event emitter (merged under obfuscated core.app.t). Callers only emit and
// register no listeners, so an emitted event reaches nobody.
package androidx.core.app;

public class t {
    public t(int initialCapacity) {
    }

    public t j(String event, Object... args) {
        return this;
    }
}
