// Stand-in for a fragment manager under its short name (obfuscated fragment.app.v0).
package androidx.fragment.app;

public class v0 extends FragmentManager {
}
