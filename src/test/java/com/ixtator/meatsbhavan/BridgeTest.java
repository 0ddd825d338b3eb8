/*
 * Exercises the JavaScript bridge that MainActivity registers on its WebView under the name
 * Android, after a normal launch against the local store server. The tests call the bridge
 * directly. They check what reaches the server's pushTokens map and which Intent the activity
 * starts.
 */
package com.ixtator.meatsbhavan;

import static com.ixtator.meatsbhavan.StoreTestSupport.awaitMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixtator.meatsbhavan.ui.MainActivity;
import com.ixtator.meatsbhavan.util.Constant;
import com.ixtator.meatsbhavan.web.WebAppInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.internal.operators.observable.b;
import store.StoreServer;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
    private StoreServer server;
    private MainActivity activity;
    private WebAppInterface bridge;

    @Before
    public void setUp() throws Exception {
        server = StoreTestSupport.startServer();
        activity = StoreTestSupport.launch();
        // Taken from the WebView's Robolectric shadow, so it is the same object page scripts would
        // call.
        bridge = (WebAppInterface) shadowOf(activity.webView).getJavascriptInterface("Android");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void registerFcmSendsTheStoredTokenToTheStore() {
        // The token is stored asynchronously after launch, so it is awaited before the bridge
        // sends it.
        awaitMain(() -> !b.j(Constant.FCM_TOKEN).isEmpty());
        bridge.registerFcm("42");
        // The upload is asynchronous, and the server keys the received token by the id passed to
        // registerFcm.
        awaitMain(() -> server.pushTokens.containsKey("42"));
        assertEquals(b.j(Constant.FCM_TOKEN), server.pushTokens.get("42"));
    }

    @Test
    public void registerFcmWithoutATokenSendsNothing() throws Exception {
        awaitMain(() -> !b.j(Constant.FCM_TOKEN).isEmpty());
        // With the stored token cleared, registerFcm must send nothing; the 300 ms sleep gives any
        // stray request time to arrive.
        b.p(Constant.FCM_TOKEN, "");
        bridge.registerFcm("42");
        Thread.sleep(300);
        assertTrue(server.pushTokens.isEmpty());
    }

    @Test
    public void shareOpensAChooserForThePlainText() {
        bridge.shareDataThroughIntent("Try the mutton curry");
        // Sharing wraps a plain-text SEND intent inside a chooser.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Try the mutton curry", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
