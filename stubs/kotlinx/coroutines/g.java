// Stand-in for kotlinx-coroutines' CancellableContinuation (obfuscated g): B resumes it undispatched on a dispatcher.
package kotlinx.coroutines;

public interface g extends kotlin.coroutines.Continuation<Object> {
    void B(kotlinx.coroutines.android.c dispatcher);
}
