package com.payu.assetprovider.svgHandler;

/**
 * Result of parsing a number from the input.
 *
 * @param value The parsed number.
 * @param end The index after the number in the character sequence.
 */
public final class ParsedNumber {
    public final long value;
    public final int end;

    public ParsedNumber(long value, int end) {
        this.value = value;
        this.end = end;
    }

    // Parses the decimal digits starting at start; returns null if there are none or the value exceeds Integer.MAX_VALUE.
    public static ParsedNumber parseDigits(String text, int start, int end) {
        int index = start;
        // An empty range yields null, the same as text with no digits.
        if (index >= end) return null;
        long result = 0L;
        while (index < end) {
            char c = text.charAt(index);
            // Parsing stops at the first non-digit, so a sign or decimal point is never taken;
            // "12px" from 0 gives value 12 and end 2.
            if (c < '0' || c > '9') break;
            result = (result * 10L) + (c - '0');
            // Checking after each digit keeps result within int range; "2147483648" returns null
            // rather than a shorter number.
            if (result > Integer.MAX_VALUE) return null;
            index++;
        }
        if (index == start) {
            return null;
        } else {
            return new ParsedNumber(result, index);
        }
    }
}
