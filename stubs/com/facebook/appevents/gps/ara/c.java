// Stand-in for the Facebook SDK's attribution-reporting manager (obfuscated gps.ara.c); no attribution
// service exists here, so nothing is registered.
package com.facebook.appevents.gps.ara;

import com.facebook.appevents.e;

public final class c {
    public static c a_2 = new c();

    public void c(String applicationId, e event) {
    }
}
