// Stand-in for a merged task runner holder (obfuscated measurement.internal.o0); callers only build and hold it.
package com.google.android.gms.measurement.internal;

public final class o0 {
    public final okhttp3.internal.concurrent.d taskRunner;

    public o0(okhttp3.internal.concurrent.d taskRunner) {
        this.taskRunner = taskRunner;
    }
}
