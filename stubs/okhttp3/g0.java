// Stand-in for okhttp's ResponseBody (obfuscated g0); callers only pass it on.
package okhttp3;

public abstract class g0 {
}
