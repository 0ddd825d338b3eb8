// Stand-in for a merged Firebase helper (obfuscated heartbeatinfo.i): the vibration effect callers play after a payment.
package com.google.firebase.heartbeatinfo;

import android.os.VibrationEffect;

public final class i {
    // One 500 ms pulse at the default strength, as the callers' pre-26 path vibrates.
    public static VibrationEffect f() {
        return VibrationEffect.createOneShot(500L, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
