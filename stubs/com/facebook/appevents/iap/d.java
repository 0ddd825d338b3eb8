// Stand-in for the Facebook SDK's in-app purchase logger; no billing service or events server exists here.
package com.facebook.appevents.iap;

import android.content.Context;

import java.util.ArrayList;

public final class d {
    public static Object g;

    public static void a(Context context, ArrayList<String> purchases, boolean subscription) {
    }
}
