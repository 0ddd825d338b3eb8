// Stand-in for a fragment activity under its short name (obfuscated fragment.app.f0).
package androidx.fragment.app;

public class f0 extends FragmentActivity {
}
