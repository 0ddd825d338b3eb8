// Stand-in for appcompat's menu presenter callback (obfuscated y): close and open-submenu.
package androidx.appcompat.view.menu;

public interface y {
    void b(n menu, boolean allMenusAreClosing);

    boolean l(n subMenu);
}
