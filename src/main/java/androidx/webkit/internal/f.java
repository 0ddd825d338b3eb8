package androidx.webkit.internal;

// WebView features: a is safe browsing, b is force dark.
public abstract class f {

    public static final b a = new e("SAFE_BROWSING_ENABLE");
    public static final b b = new e("FORCE_DARK");
}
