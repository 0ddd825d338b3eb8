// Stand-in for the Facebook SDK's settings-load notifier: its listeners and running flag.
package com.facebook.internal;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class h0 {
    public static ArrayList<f0> b = new ArrayList<>();
    public static AtomicBoolean c = new AtomicBoolean(false);
}
