// Stand-in for the Facebook SDK's app-settings fetcher; no settings server exists here, so there are none.
package com.facebook.internal;

public final class a0 {
    public static x k(String applicationId, boolean forceRequery) {
        return null;
    }
}
