/*
 * Runs SdkTaskRunnable synchronously by kind number (10, 5 and 11) and checks the static state
 * each kind leaves behind. setUp puts the Robolectric application into w.context before any run,
 * and tearDown clears w.context, d.g, g.a.models and t.enabled because they are static and would
 * carry over between tests. Kind 10 is fed session values through default SharedPreferences keys
 * and shows its result in d.g; kind 11 is fed a cached model string and a request timestamp
 * through the MODEL_STORE preferences and shows its result in g.a.models.
 */
package com.ixtator.meatsbhavan.web.webChromeClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.facebook.appevents.internal.d;
import com.facebook.appevents.ml.g;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.facebook.internal.q;
import com.facebook.internal.t;
import com.facebook.w;
import com.facebook.appevents.internal.SessionInfo;

import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdkTaskRunnableTest {
    /**
     * Key prefixes in default SharedPreferences; the full key is prefix plus field name.
     */
    private static final String SESSION = "com.facebook.appevents.SessionInfo.";
    private static final String SOURCE = "com.facebook.appevents.SourceApplicationInfo.";
    /**
     * 3 × 24 × 60 × 60 × 1000 = 259200000 ms.
     */
    private static final long THREE_DAYS = 259200000L;

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        w.context = context;
    }

    @After
    public void tearDown() {
        w.context = null;
        d.g = null;
        g.a.models.clear();
        t.enabled.clear();
    }

    @Test
    public void kind10RestoresTheStoredSession() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        UUID id = UUID.randomUUID();
        // commit() writes synchronously, so the values are present when run() reads them.
        prefs.edit().putLong(SESSION + "sessionStartTime", 1000L).putLong(SESSION + "sessionEndTime", 2000L)
                .putString(SESSION + "sessionId", id.toString()).putInt(SESSION + "interruptionCount", 3).commit();

        long before = System.currentTimeMillis();
        new SdkTaskRunnable(10).run();
        SessionInfo session = d.g;
        assertEquals(Long.valueOf(1000L), session.sessionStartTime);
        // The stored sessionEndTime comes back as sessionLastEventTime.
        assertEquals(Long.valueOf(2000L), session.sessionLastEventTime);
        assertEquals(3, session.interruptionCount);
        assertEquals(id, session.sessionId);
        // diskRestoreTime is taken during the restore, so it is at least the clock read just
        // before run().
        assertTrue(session.diskRestoreTime >= before);
        // With no source keys stored, no source application info is attached.
        assertNull(session.sourceApplicationInfo);

        // A loaded session is kept.
        new SdkTaskRunnable(10).run();
        assertSame(session, d.g);

        // Clearing the session forces the next run to restore again, now with the source keys
        // present.
        d.g = null;
        prefs.edit().putString(SOURCE + "callingApplicationPackage", "com.example.caller")
                .putBoolean(SOURCE + "openedByApplink", true).commit();
        new SdkTaskRunnable(10).run();
        // The calling package and the applink flag land in the a and b fields of
        // sourceApplicationInfo.
        assertEquals("com.example.caller", d.g.sourceApplicationInfo.a);
        assertTrue(d.g.sourceApplicationInfo.b);
    }

    @Test
    public void kind10HasNothingToRestore() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putLong(SESSION + "sessionStartTime", 1000L).putLong(SESSION + "sessionEndTime", 2000L).commit();
        // Start and end times without a session id restore nothing.
        new SdkTaskRunnable(10).run();
        assertNull(d.g);

        prefs.edit().putString(SESSION + "sessionId", UUID.randomUUID().toString())
                .putLong(SESSION + "sessionEndTime", 0L).commit();
        // An id with an end time of 0 also restores nothing.
        new SdkTaskRunnable(10).run();
        assertNull(d.g);

        // A stored id that is not a UUID is not caught.
        prefs.edit().putLong(SESSION + "sessionEndTime", 2000L).putString(SESSION + "sessionId", "not-a-uuid").commit();
        assertThrows(IllegalArgumentException.class, () -> new SdkTaskRunnable(10).run());
        // The exception leaves no half-built session behind.
        assertNull(d.g);
    }

    @Test
    public void kind5ReadsNoIdsWhenTheQueueHasCrashed() {
        // There is no assertion: the test passes when kind 5 runs without throwing while
        // com.facebook.appevents.j is in CrashShieldHandler.a, and the finally puts the set back
        // for other tests.
        CrashShieldHandler.a.add(com.facebook.appevents.j.class);
        try {
            new SdkTaskRunnable(5).run();
        } finally {
            CrashShieldHandler.a.remove(com.facebook.appevents.j.class);
        }
    }

    @Test
    public void kind11UsesCachedModelsForUnderThreeDays() {
        SharedPreferences store = context.getSharedPreferences("com.facebook.internal.MODEL_STORE", 0);
        // A timestamp 60 s younger than three days counts as fresh, so the cached JSON is used
        // instead of a fetch.
        store.edit().putString("models", "{\"MTML\":{\"version\":1}}")
                .putLong("model_request_timestamp", System.currentTimeMillis() - THREE_DAYS + 60000).commit();
        t.enabled.add(q.ModelRequest);
        new SdkTaskRunnable(11).run();
        // The cached JSON holds one entry, and it is applied under the key MTML.
        assertEquals(1, g.a.models.size());
        assertTrue(g.a.models.containsKey("MTML"));

        // Without the model-request feature the cache is not used; the fetch finds nothing.
        g.a.models.clear();
        t.enabled.clear();
        new SdkTaskRunnable(11).run();
        assertTrue(g.a.models.isEmpty());

        // Three days old: refetched, and nothing is applied.
        t.enabled.add(q.ModelRequest);
        // The cutoff is inclusive: an age of exactly THREE_DAYS is already stale, while THREE_DAYS
        // minus 60000 ms was fresh.
        store.edit().putLong("model_request_timestamp", System.currentTimeMillis() - THREE_DAYS).commit();
        new SdkTaskRunnable(11).run();
        assertTrue(g.a.models.isEmpty());
        // The failed refetch leaves the cached string untouched.
        assertEquals("{\"MTML\":{\"version\":1}}", store.getString("models", null));
    }
}
