/*
 * Runs a with kinds 0 and 1 while the singletons each path needs are null, and checks which
 * classes CrashShieldHandler.a records. tearDown puts back the singletons saved at construction
 * and clears the set. Both are static and would otherwise carry over to other tests.
 */
package com.facebook.appevents.gps.ara;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.facebook.appevents.AppEvent;
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import org.junit.After;
import org.junit.Test;

public class AraRunnableTest {
    private final GpsAraTriggersManager manager = GpsAraTriggersManager.INSTANCE;
    private final RemoteServiceWrapper processor = RemoteServiceWrapper.INSTANCE;

    @After
    public void tearDown() {
        GpsAraTriggersManager.INSTANCE = manager;
        RemoteServiceWrapper.INSTANCE = processor;
        CrashShieldHandler.a.clear();
    }

    @Test
    public void failuresAreShieldedUnderTheirClass() {
        // A missing manager makes each path throw; the throwable is recorded, not rethrown.
        GpsAraTriggersManager.INSTANCE = null;
        RemoteServiceWrapper.INSTANCE = null;
        new a("app", new AppEvent(), 0).run();
        assertTrue(CrashShieldHandler.a.contains(GpsAraTriggersManager.class));
        // Kind 0 records GpsAraTriggersManager but not RemoteServiceWrapper, though both
        // singletons are null.
        assertFalse(CrashShieldHandler.a.contains(RemoteServiceWrapper.class));

        new a("app", new AppEvent(), 1).run();
        assertTrue(CrashShieldHandler.a.contains(RemoteServiceWrapper.class));
        // Kind 1 records RemoteServiceWrapper, yet not OnDeviceProcessingManager.
        assertFalse(CrashShieldHandler.a.contains(com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager.class));

        // A class already in the set is skipped.
        CrashShieldHandler.a.clear();
        CrashShieldHandler.a.add(com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager.class);
        new a("app", new AppEvent(), 1).run();
        // With OnDeviceProcessingManager listed beforehand, the kind 1 run adds nothing for
        // RemoteServiceWrapper.
        assertFalse(CrashShieldHandler.a.contains(RemoteServiceWrapper.class));
    }
}
