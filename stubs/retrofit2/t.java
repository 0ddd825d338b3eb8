// Stand-in for retrofit's suspend-call continuation (obfuscated t).
package retrofit2;

public interface t extends kotlin.coroutines.Continuation<Object> {
}
