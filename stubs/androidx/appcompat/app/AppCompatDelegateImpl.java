// Stand-in for appcompat's AppCompatDelegateImpl: the window and the close-action-menu step.
package androidx.appcompat.app;

import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

public class AppCompatDelegateImpl {
    public Window mWindow;

    // Closing the action menu tells the window callback that panel 108 (action bar) closed.
    public void checkCloseActionMenu(MenuBuilder menu) {
        // Appcompat also dismisses popups and skips destroyed delegates.
        Window.Callback callback = mWindow == null ? null : mWindow.getCallback();
        if (callback != null) {
            callback.onPanelClosed(108, menu);
        }
    }
}
