// Stand-in for the Facebook SDK's suggested-events manager; it needs a model, which cannot be had here.
package com.facebook.appevents.suggestedevents;

import java.util.concurrent.atomic.AtomicBoolean;

public final class d {
    public static d a = new d();
    public static AtomicBoolean b = new AtomicBoolean(false);

    public static void a() {
    }

    public void b() {
    }
}
