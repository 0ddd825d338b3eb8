// Stand-in for a merged task runner holder (obfuscated measurement.internal.o0); callers only build and hold it.
package com.google.android.gms.measurement.internal;

public final class o0 {
    public o0(okhttp3.internal.concurrent.TaskRunner taskRunner) {
        // The argument is not read.
    }
}
