/*
 * Each new instance adds itself to the shared static set a.
 */
package androidx.webkit.internal;

import java.util.HashSet;

public final class d {

    public static final HashSet a = new HashSet<>();

    public d() {
        a.add(this);
    }
}
