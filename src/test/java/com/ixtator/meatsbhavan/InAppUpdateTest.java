/*
 * Tests how MainActivity handles in-app updates, driven by the static updateAvailability and
 * immediateAllowed fields of AppUpdateManager. When an update is available and immediate updates
 * are allowed, launch starts the update flow for result, and cancelling that flow ends the
 * activity. An update already in progress is resumed on the next resume, and a failed result only
 * shows a toast.
 */
package com.ixtator.meatsbhavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.ixtator.meatsbhavan.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import store.StoreServer;

@RunWith(RobolectricTestRunner.class)
public class InAppUpdateTest {
    private StoreServer server;

    @Before
    public void setUp() throws Exception {
        server = StoreTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
        // The fields are static, so they are put back to no update and not allowed, or the state
        // would carry into the next test.
        AppUpdateManager.updateAvailability = AppUpdateInfo.UPDATE_NOT_AVAILABLE;
        AppUpdateManager.immediateAllowed = false;
    }

    @Test
    public void noUpdateLetsTheStartGoOn() {
        MainActivity activity = StoreTestSupport.launch();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void availableUpdateStartsTheImmediateFlowAndCancelFinishes() {
        AppUpdateManager.updateAvailability = AppUpdateInfo.UPDATE_AVAILABLE;
        AppUpdateManager.immediateAllowed = true;
        MainActivity activity = StoreTestSupport.launch();
        ShadowActivity.IntentForResult flow = shadowOf(activity).getNextStartedActivityForResult();
        // The flow is started with the activity's own request code so its result can be told
        // apart.
        assertEquals(MainActivity.REQUEST_CODE_START_UPDATE, flow.requestCode);

        // Cancelling the required update shows a toast and finishes the activity.
        shadowOf(activity).receiveResult(flow.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Kindly update the app", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void updateInProgressIsResumedAndAFailureIsShown() {
        ActivityController<MainActivity> controller = StoreTestSupport.launchController();
        MainActivity activity = controller.get();
        // Changed after launch so that only the pause and resume cycle sees the in-progress state.
        AppUpdateManager.updateAvailability = AppUpdateInfo.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS;
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult flow = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MainActivity.REQUEST_CODE_START_UPDATE, flow.requestCode);

        // Result code 1 is neither RESULT_OK nor RESULT_CANCELED and is handled as a failed
        // download: a toast, but the activity stays open.
        shadowOf(activity).receiveResult(flow.intent, 1, null);
        assertEquals("App download failed.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
