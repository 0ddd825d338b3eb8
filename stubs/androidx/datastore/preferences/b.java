// Stand-in for datastore's preferences-file name holder (obfuscated preferences.b).
package androidx.datastore.preferences;

public final class b {
    public final String a;

    public b(String a) {
        this.a = a;
    }
}
