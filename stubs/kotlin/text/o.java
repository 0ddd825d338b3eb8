// Stand-in for kotlin-stdlib's string helpers (obfuscated text.o): o is isBlank.
package kotlin.text;

public final class o {
    public static boolean o(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
