// Stand-in for appcompat's MenuBuilder; callers only pass it on as a Menu.
package androidx.appcompat.view.menu;

import android.view.Menu;

public abstract class MenuBuilder implements Menu {
}
