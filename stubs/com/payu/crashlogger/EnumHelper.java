// Stand-in for the PayU crash logger's helper for enums stored as ints (ordinal + 1, 0 for null).
package com.payu.crashlogger;

public final class EnumHelper {
    public static int ordinalOf(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }
}
