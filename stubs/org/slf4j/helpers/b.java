// Stand-in for SLF4J's no-operation logger holder (obfuscated helpers.b).
package org.slf4j.helpers;

public final class b {
    public static c a = new c("NOP");
}
