// Stand-in for appcompat's delegate (obfuscated f0): the window and the close-action-menu step.
package androidx.appcompat.app;

import android.view.Window;

import androidx.appcompat.view.menu.n;

public class f0 {
    public Window l;

    // Closing the action menu tells the window callback that panel 108 (action bar) closed.
    public void q(n menu) {
        Window.Callback callback = l == null ? null : l.getCallback();
        if (callback != null) {
            callback.onPanelClosed(108, menu);
        }
    }
}
