package androidx.webkit.internal;

import java.util.Arrays;
import java.util.HashSet;

public abstract class a {

    public static final HashSet a;

    static {
        // Filled once when this class loads; duplicate names from e() collapse into one entry.
        i provider = h.a_2;
        String[] features = provider.e();
        a = new HashSet<>(Arrays.asList(features));
    }
}
