/*
 * Test Application whose Resources answer every string lookup with "#" plus the resource id in
 * hex. When format arguments are given they are appended in Arrays.toString form, for example
 * "#7f0e0001[2]" for one argument 2. Tests compare UI text against text(id) this way, without real
 * string resources.
 */
package com.payu.ui;

import android.app.Application;
import android.content.res.Resources;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

// The test app's context, where each string id reads as its hex id (PayU strings are not bundled here),
// followed by the format arguments when there are any.
public final class StringIdContext extends Application {
    private Resources resources;

    public StringIdContext() {
        // Attaches the Robolectric application as the base context, so Context calls other than
        // these string lookups still work.
        attachBaseContext(RuntimeEnvironment.getApplication());
    }

    public static String text(int id) {
        return "#" + Integer.toHexString(id);
    }

    @Override
    public Resources getResources() {
        // Built once and cached. The subclass reuses the base assets, display metrics and
        // configuration, and overrides only the string lookups.
        if (resources == null) {
            Resources base = getBaseContext().getResources();
            resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                @Override
                public CharSequence getText(int id) {
                    return text(id);
                }

                @Override
                public String getString(int id) {
                    return text(id);
                }

                @Override
                public String getString(int id, Object... args) {
                    return text(id) + Arrays.toString(args);
                }
            };
        }
        return resources;
    }
}
