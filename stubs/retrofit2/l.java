// Stand-in for retrofit's Converter (obfuscated l).
package retrofit2;

public interface l {
    Object a(Object value);
}
