// Stand-in for appcompat's menu builder (obfuscated n); callers only pass it on as a Menu.
package androidx.appcompat.view.menu;

import android.view.Menu;

public abstract class n implements Menu {
}
