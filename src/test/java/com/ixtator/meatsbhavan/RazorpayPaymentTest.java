/*
 * Runs the Razorpay checkout through the page's bridge against a StoreServer and checks where the
 * WebView ends up and what the store recorded. setUp launches the activity, fetches the "Android"
 * bridge and seeds three values with b.p before any test calls the bridge. The static
 * Checkout.paid chooses whether checkout succeeds and is reset in tearDown. Store answers arrive
 * off the main thread, so each outcome is awaited with awaitMain before the server's
 * razorpayOrders and razorpayPayments are read.
 */
package com.ixtator.meatsbhavan;

import static com.ixtator.meatsbhavan.StoreTestSupport.awaitMain;
import static com.ixtator.meatsbhavan.StoreTestSupport.loadedUrl;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ixtator.meatsbhavan.ui.MainActivity;
import com.ixtator.meatsbhavan.web.WebAppInterface;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.internal.operators.observable.b;
import store.StoreServer;

@RunWith(RobolectricTestRunner.class)
public class RazorpayPaymentTest {
    private static final String SHOP = "https://app.shop.example/";

    private StoreServer server;
    private MainActivity activity;
    private WebAppInterface bridge;

    @Before
    public void setUp() throws Exception {
        server = StoreTestSupport.startServer();
        activity = StoreTestSupport.launch();
        bridge = (WebAppInterface) shadowOf(activity.webView).getJavascriptInterface("Android");
        // What the page's localStorage gave, as JSON strings
        b.p("currencyId", "\"INR\"");
        b.p("razorpayKeyId", "\"rzp_test_key\"");
        b.p("storeName", "\"Meats Store\"");
    }

    @After
    public void tearDown() {
        server.stop();
        // Static flag; left true it would make later checkouts succeed.
        Checkout.paid = false;
    }

    @Test
    public void paidOrderIsConfirmedByTheStoreAndShown() {
        Checkout.paid = true;
        // The first argument is what the store records against the order it creates; the second
        // becomes the id in the running-order URL.
        bridge.startRazorpaySdkProcess("55", "U-55", "Asha", "asha@example.com", "9999999999");
        awaitMain(() -> (SHOP + "running-order/U-55").equals(loadedUrl(activity.webView)));
        // The store created order_1 for order "55" and recorded one payment.
        assertEquals("55", server.razorpayOrders.get("order_1"));
        assertEquals(1, server.razorpayPayments.size());
    }

    @Test
    public void unpaidCheckoutEndsOnMyOrders() {
        // Checkout.paid is false, so checkout does not succeed and the page lands on my-orders
        // with no payment recorded.
        bridge.startRazorpaySdkProcess("56", "U-56", "Asha", "asha@example.com", "9999999999");
        awaitMain(() -> (SHOP + "my-orders").equals(loadedUrl(activity.webView)));
        assertTrue(server.razorpayPayments.isEmpty());
    }

    @Test
    public void storeRefusesAPaymentForAnOrderItDidNotCreate() {
        bridge.startRazorpaySdkProcess("57", "U-57", "Asha", "asha@example.com", "9999999999");
        awaitMain(() -> (SHOP + "my-orders").equals(loadedUrl(activity.webView)));
        // Loading the shop first means the my-orders URL awaited below comes from a new
        // navigation, not from the earlier failure.
        activity.webView.loadUrl(SHOP);
        // A success callback for an order id the store never created; the store refuses it, so
        // my-orders loads and no payment is kept.
        activity.onPaymentSuccess("pay_1", new PaymentData("order_forged", "pay_1", "sig"));
        awaitMain(() -> (SHOP + "my-orders").equals(loadedUrl(activity.webView)));
        assertTrue(server.razorpayPayments.isEmpty());
    }
}
