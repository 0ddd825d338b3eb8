// Stand-in for kotlin-stdlib's failed Result (obfuscated g): holds the exception.
package kotlin;

public final class g {
    public final Throwable a;

    public g(Throwable exception) {
        this.a = exception;
    }
}
