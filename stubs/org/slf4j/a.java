// Stand-in for SLF4J's LoggerFactory (obfuscated a): e gives the logger for a name.
package org.slf4j;

import org.slf4j.helpers.c;

public final class a {
    public static c e(String name) {
        return new c(name);
    }
}
