// Stand-in for zxing's GenericGFPoly (polynomial over a GenericGF) under the short member names its callers use.
package com.google.zxing.common.reedsolomon;

public final class GenericGFPoly {
    public final GenericGF a;
    /** Coefficients, highest degree first, without leading zeros (zero is {0}). */
    public final int[] b;

    public GenericGFPoly(GenericGF field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.a = field;
        int length = coefficients.length;
        if (length > 1 && coefficients[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == length) {
                this.b = new int[] {0};
            } else {
                this.b = new int[length - firstNonZero];
                System.arraycopy(coefficients, firstNonZero, this.b, 0, this.b.length);
            }
        } else {
            this.b = coefficients;
        }
    }

    /** Degree of this polynomial. */
    public int b() {
        return b.length - 1;
    }

    /** Sum (equal to the difference) of this and other. */
    public GenericGFPoly a(GenericGFPoly other) {
        if (a != other.a) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (b[0] == 0) {
            return other;
        }
        if (other.b[0] == 0) {
            return this;
        }
        int[] smaller = b;
        int[] larger = other.b;
        if (smaller.length > larger.length) {
            int[] tmp = smaller;
            smaller = larger;
            larger = tmp;
        }
        int[] sum = new int[larger.length];
        int diff = larger.length - smaller.length;
        System.arraycopy(larger, 0, sum, 0, diff);
        for (int i = diff; i < larger.length; i++) {
            sum[i] = smaller[i - diff] ^ larger[i];
        }
        return new GenericGFPoly(a, sum);
    }
}
