/*
 * Gives shared-preferences access through one static handle that the constructor sets, so a b must
 * be built before any static call.
 */
package io.reactivex.internal.operators.observable;

import android.content.Context;
import android.content.SharedPreferences;

// The app's preferences: strings under their keys, and flags.
public final class b {

    public static SharedPreferences b_2;

    public b(Context context) {
        b_2 = context.getSharedPreferences("MeatsBhavanPrefs", Context.MODE_PRIVATE);
    }

    public static String j(String key) {
        // A missing key gives "" rather than null, so callers cannot tell it from a stored empty
        // string.
        return b_2.getString(key, "");
    }

    public static void p(String key, String value) {
        b_2.edit().putString(key, value).apply();
    }

    public static void n(String key) {
        b_2.edit().putBoolean(key, true).apply();
    }
}
