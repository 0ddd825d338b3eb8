package com.facebook.appevents.gps.ara;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.facebook.appevents.e;
import com.facebook.appevents.ondeviceprocessing.f;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import org.junit.After;
import org.junit.Test;

public class AraRunnableTest {
    private final c manager = c.a_2;
    private final f processor = f.a_2;

    @After
    public void tearDown() {
        c.a_2 = manager;
        f.a_2 = processor;
        CrashShieldHandler.a.clear();
    }

    @Test
    public void failuresAreShieldedUnderTheirClass() {
        // A missing manager makes each path throw; the throwable is recorded, not rethrown.
        c.a_2 = null;
        f.a_2 = null;
        new a("app", new e(), 0).run();
        assertTrue(CrashShieldHandler.a.contains(c.class));
        assertFalse(CrashShieldHandler.a.contains(f.class));

        new a("app", new e(), 1).run();
        assertTrue(CrashShieldHandler.a.contains(f.class));
        assertFalse(CrashShieldHandler.a.contains(com.facebook.appevents.ondeviceprocessing.a.class));

        // A class already in the set is skipped.
        CrashShieldHandler.a.clear();
        CrashShieldHandler.a.add(com.facebook.appevents.ondeviceprocessing.a.class);
        new a("app", new e(), 1).run();
        assertFalse(CrashShieldHandler.a.contains(f.class));
    }
}
