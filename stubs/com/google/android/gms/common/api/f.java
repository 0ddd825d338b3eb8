// Stand-in for Play services' API client: runs a call against this device.
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.auth.api.signin.internal.i;
import com.google.android.gms.tasks.Task;

public class f {
    public final Context context;

    public f(Context context) {
        this.context = context;
    }

    public Task b(int method, i call) {
        Task task = new Task();
        call.a(context, task);
        return task;
    }
}
