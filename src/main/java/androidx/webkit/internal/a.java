package androidx.webkit.internal;

import java.util.Arrays;
import java.util.HashSet;

public abstract class a {

    public static final HashSet a;

    static {
        // Filled once when this class loads; duplicate names from getSupportedFeatures() collapse into one entry.
        WebViewProviderFactory provider = h.a_2;
        String[] features = provider.getSupportedFeatures();
        a = new HashSet<>(Arrays.asList(features));
    }
}
