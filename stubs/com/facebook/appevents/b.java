// Stand-in for the Facebook SDK's access-token/app-id pair keying app events.
package com.facebook.appevents;

public final class b {
    public String a;
}
