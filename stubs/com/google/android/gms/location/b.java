// Stand-in for Play services' location settings request: the requests to satisfy.
package com.google.android.gms.location;

import java.util.List;

public final class b {
    public final List<LocationRequest> a;

    public b(List<LocationRequest> requests, boolean alwaysShow, boolean needBle) {
        this.a = requests;
    }
}
