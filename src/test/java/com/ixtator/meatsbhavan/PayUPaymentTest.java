/*
 * Each test starts a StoreServer, launches MainActivity, starts a PayU payment through the page's
 * JavaScript bridge, runs the PayUActivity that call starts and hands its result back to
 * MainActivity. The static PayUCheckoutPro.paid decides whether checkout reports success; tearDown
 * resets it so no later test inherits it. A paid result must be confirmed to the store, so that
 * test polls with awaitMain, while the unpaid path needs one looper idle and no store call.
 */
package com.ixtator.meatsbhavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ixtator.meatsbhavan.ui.MainActivity;
import com.ixtator.meatsbhavan.ui.PayUActivity;
import com.ixtator.meatsbhavan.util.Constant;
import com.ixtator.meatsbhavan.web.WebAppInterface;
import com.payu.checkoutpro.PayUCheckoutPro;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import store.StoreServer;

// The page's startPayuProcess through PayUActivity and the checkout stand-in back to MainActivity.
@RunWith(RobolectricTestRunner.class)
public class PayUPaymentTest {
    private StoreServer server;

    @Before
    public void setUp() throws Exception {
        server = StoreTestSupport.startServer();
    }

    @After
    public void tearDown() {
        // The flag is static and would otherwise leak into the next test.
        PayUCheckoutPro.paid = false;
        server.stop();
    }

    @Test
    public void paidPaymentIsConfirmedToStoreAndShowsRunningOrder() {
        PayUCheckoutPro.paid = true;
        MainActivity activity = StoreTestSupport.launch();
        pay(activity, "TXN1001");

        // Polls because the store's answer arrives off the main thread; the test passes only once
        // the store has recorded the transaction and the running-order page for that id is loaded.
        StoreTestSupport.awaitMain(() -> server.payuTransactions.contains("TXN1001")
                && (Constant.BASE_URL + "running-order/TXN1001").equals(StoreTestSupport.loadedUrl(activity.webView)));
    }

    @Test
    public void unpaidPaymentShowsMyOrders() {
        MainActivity activity = StoreTestSupport.launch();
        pay(activity, "TXN1002");

        shadowOf(Looper.getMainLooper()).idle();
        // Without payment the activity goes to my-orders, and the store records nothing.
        assertEquals(Constant.BASE_URL + "my-orders", StoreTestSupport.loadedUrl(activity.webView));
        assertTrue(server.payuTransactions.isEmpty());
    }

    // Calls the page's bridge, runs the PayUActivity it starts, and hands its result back.
    private static void pay(MainActivity activity, String txnId) {
        // "Android" is the name the bridge is registered under in the WebView.
        WebAppInterface page = (WebAppInterface) shadowOf(activity.webView).getJavascriptInterface("Android");
        page.startPayuProcess(txnId, "250.00", "Asha", "asha@example.com", "9876543210");
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // receiveResult below replays the result with this same request code.
        assertEquals(69, started.requestCode);

        PayUActivity payU = Robolectric.buildActivity(PayUActivity.class, started.intent).setup().get();
        // Idling lets the checkout callback run, which finishes PayUActivity with a result code
        // and intent.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(payU.isFinishing());
        // Feeds PayUActivity's result back to MainActivity as the answer to the intent it started.
        shadowOf(activity).receiveResult(started.intent, shadowOf(payU).getResultCode(), shadowOf(payU).getResultIntent());
    }
}
