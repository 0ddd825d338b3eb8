// Stand-in for Play services' LocationSettingsRequest: the requests to satisfy.
package com.google.android.gms.location;

import java.util.List;

public final class LocationSettingsRequest {
    public final List<LocationRequest> locationRequests;

    public LocationSettingsRequest(List<LocationRequest> requests, boolean alwaysShow, boolean needBle) {
        // alwaysShow and needBle are not kept here.
        this.locationRequests = requests;
    }
}
