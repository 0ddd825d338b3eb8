// Stand-in for Play services' API client: runs a call against this device.
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.auth.api.signin.internal.i;
import com.google.android.gms.tasks.o;

public class f {
    public final Context context;

    public f(Context context) {
        this.context = context;
    }

    public o b(int method, i call) {
        o task = new o();
        call.a(context, task);
        return task;
    }
}
