/*
 * Exercises a payment callback handler along three paths. It hands generated hashes to listeners
 * registered in the static CheckoutProRegistry.hashListeners map, builds a hash request from a
 * signing string, and posts an analytics body over HTTP. The hash tests share that static map, so
 * tearDown clears it after each test to keep registrations from leaking into the next one. Errors
 * reach the test only through the onError override, which records each message in the order it
 * arrives.
 */
package com.payu.checkoutpro.handlers;

import static org.junit.Assert.*;

import com.payu.base.models.ErrorResponse;
import com.payu.checkoutpro.listeners.HashListener;
import com.payu.checkoutpro.models.CheckoutProFlow;
import com.payu.checkoutpro.utils.CheckoutProRegistry;
import com.payu.india.Tasks.HashGenerationTask;
import com.payu.payuanalytics.analytics.model.BaseAnalytics;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.*;

@RunWith(RobolectricTestRunner.class)
public class PaymentCallbackHandlerTest {
    /**
     * Keeps every onError message in order, so a test can check both the text and how many times
     * it was reported.
     */
    private final List<String> errors = new ArrayList<>();
    private final PayUCheckoutProListener listener = new PayUCheckoutProListener() {
        public void onPaymentSuccess(Object response) {}
        public void onPaymentFailure(Object response) {}
        public void onPaymentCancel(boolean isTxnInitiated) {}
        @Override public void onError(ErrorResponse error) { errors.add(error.errorMessage); }
    };

    @After
    public void tearDown() {
        CheckoutProRegistry.hashListeners.clear();
    }

    @Test
    public void emptyHashMapGivesOneErrorAndNoDispatch() {
        List<HashMap<String, String>> dispatched = new ArrayList<>();
        // The listener is stored under the same key the flow carries, so any dispatch for this
        // flow would land in dispatched.
        CheckoutProRegistry.hashListeners.put("k", (HashListener) dispatched::add);

        // An empty map gives exactly one error, prefixed with the flow key, and the handler
        // returns without touching the registry, so the listener stays registered.
        new PaymentCallbackHandler(new CheckoutProFlow("k"), null, listener).onHashGenerated(new HashMap<>());

        assertEquals(List.of("k Hash cannot be null or empty"), errors);
        assertTrue(dispatched.isEmpty());
        assertTrue(CheckoutProRegistry.hashListeners.containsKey("k"));
    }

    @Test
    public void emptyValueReportsErrorAndLastKeyGetsTheHashOnce() {
        List<HashMap<String, String>> first = new ArrayList<>(), last = new ArrayList<>();
        CheckoutProRegistry.hashListeners.put("a", (HashListener) first::add);
        CheckoutProRegistry.hashListeners.put("b", (HashListener) last::add);
        // The LinkedHashMap fixes the order, so "a" with its empty value is reached before "b".
        LinkedHashMap<String, String> hashes = new LinkedHashMap<>(Map.of("a", ""));
        hashes.put("b", "H");
        PaymentCallbackHandler handler = new PaymentCallbackHandler(new CheckoutProFlow("b"), null, listener);

        // Each call reports one error naming the flow key "b", although the empty value sits under
        // "a". Only the first call delivers the map to b's listener and removes that listener, so
        // the second call delivers nothing.
        handler.onHashGenerated(hashes);
        handler.onHashGenerated(hashes);

        assertEquals(Collections.nCopies(2, "b Hash cannot be null or empty"), errors);
        assertTrue(first.isEmpty());
        assertEquals(List.of(hashes), last);
        assertFalse(CheckoutProRegistry.hashListeners.containsKey("b"));
    }

    @Test
    public void requestHashSignsTheMapButHandsTheTaskTheStringAsGiven() {
        PaymentCallbackHandler handler = new PaymentCallbackHandler();
        HashMap<String, String> params = new HashMap<>();
        List<HashMap<String, String>> maps = new ArrayList<>();
        List<HashGenerationTask> tasks = new ArrayList<>();

        // The third argument receives the signed map and the task that were built. The last lambda
        // does nothing here.
        handler.requestHash("sig", "payment_hash", params, (map, task) -> { maps.add(map); tasks.add(task); }, h -> {});

        assertEquals("payment_hash", maps.get(0).get("hashName"));
        // The signing string is the given text, a pipe, an RFC 1123 style GMT timestamp and a
        // trailing pipe. The regex checks only the shape because the time changes on every run.
        assertTrue(maps.get(0).get("signing_string").matches("sig\\|\\w{3}, \\d\\d \\w{3} \\d{4} \\d\\d:\\d\\d:\\d\\d GMT\\|"));
        HashGenerationTask task = tasks.get(0);
        // The task keeps the raw signing string without the timestamp, along with the hash name,
        // the handler as its target and the very same params instance.
        assertEquals("sig payment_hash", task.signingString + " " + task.hashName);
        assertSame(handler, task.handler);
        assertSame(params, task.params);
    }

    @Test
    public void postAnalyticsPostsBodyAndHeadersAndReportsTheAnswerToTheAnalytics() throws Exception {
        BlockingQueue<Object> seen = new LinkedBlockingQueue<>();
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Records the method, the X-Key header, the content type and the body as one line, then
        // answers 201 with a response length of -1, meaning no body.
        server.createContext("/log", exchange -> {
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("X-Key") + " "
                    + exchange.getRequestHeaders().getFirst("Content-Type") + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(201, -1);
            exchange.close();
        });
        server.start();
        // Success pushes the status code and failure pushes "failed" into the same queue as the
        // server line, so the order of polls shows the request first and the outcome second.
        BaseAnalytics analytics = new BaseAnalytics() {
            @Override public void onEventsLoggedSuccessful(okhttp3.Response response) { seen.add(response.code()); }
            @Override public void onEventsLoggedFailed() { seen.add("failed"); }
        };
        analytics.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/log";
        analytics.headers.put("X-Key", "k1");

        // Each poll waits up to 10 seconds for its event instead of assuming the post ran on this
        // thread.
        new PaymentCallbackHandler(analytics, "{\"e\":1}", null).postAnalytics();
        assertEquals("POST k1 application/json; charset=utf-8 {\"e\":1}", seen.poll(10, TimeUnit.SECONDS));
        assertEquals(201, seen.poll(10, TimeUnit.SECONDS));

        // Once the server is stopped the connection fails, and that failure must reach
        // onEventsLoggedFailed.
        server.stop(0);
        new PaymentCallbackHandler(analytics, "{}", null).postAnalytics();
        assertEquals("failed", seen.poll(10, TimeUnit.SECONDS));
    }
}
