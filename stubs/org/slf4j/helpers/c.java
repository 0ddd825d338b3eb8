// Stand-in for an SLF4J logger (obfuscated helpers.c): a named logger; callers call no logging method on it.
package org.slf4j.helpers;

public class c {
    public c(String name) {
        // The argument is not read.
    }
}
