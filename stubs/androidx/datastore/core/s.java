// Stand-in for a merged flow collector (obfuscated datastore.core.s): the downstream collector and the value
// it works with.
package androidx.datastore.core;

public final class s implements kotlinx.coroutines.flow.d<Object> {
    public s(kotlinx.coroutines.flow.d<Object> downstream, Object value) {
        // The arguments are not read.
    }
}
