/*
 * Checks that ApplicationInfo behaves as a value type. Two instances built from the same app id,
 * environment and app info must be equal and share a hash code. Changing any one of those three
 * parts must break equality. Its text form must list every field, including the device model and
 * OS release that Robolectric's Build reports and the session SDK version.
 */
package com.google.firebase.sessions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApplicationInfoTest {
    @Test
    public void valueEqualityAndText() {
        LogEnvironment environment = new LogEnvironment();
        AndroidApplicationInfo app = new AndroidApplicationInfo();
        ApplicationInfo info = new ApplicationInfo("1:123:android:abc", environment, app);
        ApplicationInfo same = new ApplicationInfo("1:123:android:abc", environment, app);
        assertEquals(info, same);
        assertEquals(info.hashCode(), same.hashCode());
        assertNotEquals(info, new ApplicationInfo("1:456:android:abc", environment, app));
        // A second LogEnvironment instance must not compare equal here, so the environment takes
        // part in equality.
        assertNotEquals(info, new ApplicationInfo("1:123:android:abc", new LogEnvironment(), app));
        assertNotEquals(info, new ApplicationInfo("1:123:android:abc", environment, new AndroidApplicationInfo()));
        // Comparing with a plain String of the same id must fail, so equals rejects other types.
        assertNotEquals(info, "1:123:android:abc");

        assertEquals("ApplicationInfo(appId=1:123:android:abc, deviceModel=" + Build.MODEL
                + ", sessionSdkVersion=2.0.7, osVersion=" + Build.VERSION.RELEASE
                + ", logEnvironment=" + environment + ", androidAppInfo=" + app + ")", info.toString());
    }
}
