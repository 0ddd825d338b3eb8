// Stand-in for androidx.webkit's WebSettingsCompat: only the force-dark-off constant.
package androidx.webkit;

public class WebSettingsCompat {
    public static final int FORCE_DARK_OFF = 0;
}
