// Stand-in for the Facebook SDK's activity-lifecycle tracker: the current session.
package com.facebook.appevents.internal;

import com.payu.india.Model.l0;

public final class d {
    public static l0 g;
}
