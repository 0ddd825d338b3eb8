// Stand-in for kotlin-stdlib's string helpers (obfuscated text.o): o is isBlank.
package kotlin.text;

public final class o {
    public static boolean o(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
