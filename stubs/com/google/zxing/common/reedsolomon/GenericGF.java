// Stand-in for zxing's GenericGF (Galois field arithmetic) under the short member names its callers use.
package com.google.zxing.common.reedsolomon;

public final class GenericGF {
    /** Exponent table: a[i] is alpha^i. */
    public final int[] a;
    /** Log table: b[a[i]] is i (b[0] is unused). */
    public final int[] b;
    /** The zero polynomial of this field. */
    public final GenericGFPoly c;
    /** Field size. */
    public final int d;
    /** Generator base (the first root exponent). */
    public final int f;

    public GenericGF(int primitive, int size, int generatorBase) {
        this.d = size;
        this.f = generatorBase;
        a = new int[size];
        b = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            a[i] = x;
            x *= 2;
            if (x >= size) {
                x = (x ^ primitive) & (size - 1);
            }
        }
        for (int i = 0; i < size - 1; i++) {
            b[a[i]] = i;
        }
        c = new GenericGFPoly(this, new int[] {0});
    }

    /** Product of two field elements. */
    public int a(int x, int y) {
        if (x == 0 || y == 0) {
            return 0;
        }
        return a[(b[x] + b[y]) % (d - 1)];
    }
}
