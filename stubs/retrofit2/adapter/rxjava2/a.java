// Stand-in for a merged helper (obfuscated rxjava2.a): b has no known work on the list its caller builds.
package retrofit2.adapter.rxjava2;

import java.util.List;

public final class a {
    public static void b(List<?> list) {
    }
}
