// Stand-in for the Facebook app-events session info merged under a PayU name: session times, id and source.
package com.payu.india.Model;

import java.util.UUID;

public class l0 {
    public int a;
    public Long b;
    public Long c;
    public UUID d;
    public long e;
    public com.facebook.appevents.internal.o f;

    public l0(Long sessionStartTime, Long sessionEndTime) {
        this.b = sessionStartTime;
        this.c = sessionEndTime;
    }
}
