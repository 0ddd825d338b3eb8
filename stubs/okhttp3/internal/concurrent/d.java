// Stand-in for okhttp's TaskRunner (obfuscated concurrent.d); i is the shared runner. Callers only hold it.
package okhttp3.internal.concurrent;

public final class d {
    public static d i = new d();
}
