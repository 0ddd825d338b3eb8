// Stand-in for the Facebook SDK's remote-service wrapper (obfuscated f); no Facebook app service exists here,
// so events are not sent.
package com.facebook.appevents.ondeviceprocessing;

import com.facebook.appevents.e;

import java.util.List;

public final class f {
    public static f a_2 = new f();

    public void b(c eventType, String applicationId, List<e> events) {
    }
}
