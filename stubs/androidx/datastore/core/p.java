// Stand-in for datastore's flow block (obfuscated p): invoked with a collector and a continuation.
package androidx.datastore.core;

public interface p {
    Object invoke(Object collector, Object continuation);
}
