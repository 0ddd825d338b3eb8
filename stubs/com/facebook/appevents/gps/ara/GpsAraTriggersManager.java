// Stand-in for the Facebook SDK's GpsAraTriggersManager (attribution reporting); no attribution
// service exists here, so nothing is registered.
package com.facebook.appevents.gps.ara;

import com.facebook.appevents.AppEvent;

public final class GpsAraTriggersManager {
    public static GpsAraTriggersManager INSTANCE = new GpsAraTriggersManager();

    public void registerTrigger(String applicationId, AppEvent event) {
    }
}
