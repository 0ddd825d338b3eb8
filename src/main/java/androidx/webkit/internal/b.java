package androidx.webkit.internal;

import android.os.Build;

import java.util.HashSet;

public class b {

    public static final HashSet b = new HashSet<>();

    public final String a_2;

    public b(String a_2) {
        this.a_2 = a_2;
        // Each instance adds itself to the static set b on construction.
        b.add(this);
    }

    /**
     * True when a_2 is listed in a.a.
     */
    public final boolean a() {
        HashSet supported = a.a;
        String featureName = this.a_2;
        boolean isSupported = supported.contains(featureName);
        if (isSupported) {
            return true;
        }

        // Only eng and userdebug builds reach the ":dev" lookup; other builds return false here.
        String buildType = Build.TYPE;
        final boolean isEngBuild = "eng".equals(buildType);
        if (isEngBuild == false) {
            boolean isUserDebugBuild = "userdebug".equals(buildType);
            if (isUserDebugBuild == false) {
                return false;
            }
        }

        // Debug builds also accept the ":dev" variant of the feature
        String debugFeatureName = featureName.concat(":dev");
        return supported.contains(debugFeatureName);
    }
}
