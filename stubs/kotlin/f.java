// Stand-in for kotlin-stdlib's Pair (obfuscated f).
package kotlin;

public final class f<A, B> {
    public final A a;
    public final B b;

    public f(A first, B second) {
        this.a = first;
        this.b = second;
    }
}
