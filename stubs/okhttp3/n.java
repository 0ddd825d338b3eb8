// Stand-in for okhttp's Headers (obfuscated n): name/value pairs in order; g sets a header.
package okhttp3;

import java.util.ArrayList;
import java.util.List;

public final class n {
    final List<String> namesAndValues = new ArrayList<>();

    public int size() {
        return namesAndValues.size() / 2;
    }

    /** Name of header i. */
    public String d(int i) {
        return namesAndValues.get(i * 2);
    }

    /** Value of header i. */
    public String f(int i) {
        return namesAndValues.get(i * 2 + 1);
    }

    /** Last value of the named header (any case), or null. */
    public String b(String name) {
        for (int i = namesAndValues.size() - 2; i >= 0; i -= 2) {
            if (name.equalsIgnoreCase(namesAndValues.get(i))) {
                return namesAndValues.get(i + 1);
            }
        }
        return null;
    }

    /** Replaces every header of this name with one header of this value. */
    public n g(String name, String value) {
        for (int i = namesAndValues.size() - 2; i >= 0; i -= 2) {
            if (name.equalsIgnoreCase(namesAndValues.get(i))) {
                namesAndValues.remove(i + 1);
                namesAndValues.remove(i);
            }
        }
        add(name, value);
        return this;
    }

    /**
     * The name and value are not checked here, while okhttp's Headers.Builder throws
     * IllegalArgumentException for an empty name or control characters.
     */
    void add(String name, String value) {
        namesAndValues.add(name);
        namesAndValues.add(value.trim());
    }
}
