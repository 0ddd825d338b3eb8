/*
 * Drives OtpAssistViewModel through starting a payment, cancelling, loading the ACS page and
 * handling initiate and submit responses, against a loopback HttpServer that records each request
 * and replies with the current answer. The config and callback are assigned to e.c and e.b_2 by
 * listen, and tearDown clears them and stops PaymentStatusPoller so no state carries into the next
 * test. Outcomes are read from callback events collected as strings, from the analytics log lines
 * and from the view model's LiveData. Since replies arrive on other threads, await polls while
 * idling the Robolectric main looper.
 */
package com.payu.otpassist.viewmodel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.CookieManager;

import com.facebook.appevents.internal.e;
import com.google.firebase.messaging.q;
import com.payu.gpay.intent.a;
import com.payu.otpassist.OtpAssistStrings;
import com.payu.otpassist.apis.PaymentStatusPoller;
import com.payu.payuanalytics.analytics.model.PayUAnalytics;
import com.payu.ui.StringIdContext;
import com.sun.net.httpserver.HttpServer;

import org.json.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class OtpAssistViewModelTest {
    private final StringIdContext app = new StringIdContext();
    private final List<String> logs = new ArrayList<>(), events = new ArrayList<>();
    // Path, Cookie header and body of each request the server got.
    private final LinkedBlockingQueue<String[]> requests = new LinkedBlockingQueue<>();
    /**
     * volatile because the server thread reads it while the test thread changes it.
     */
    private volatile String answer = "{}";
    private HttpServer server;
    private e.OtpAssistConfig config;
    private OtpAssistViewModel vm;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(new String[] {exchange.getRequestURI().getPath(), exchange.getRequestHeaders().getFirst("Cookie"),
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)});
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        vm = new OtpAssistViewModel(app, new PayUAnalytics() {
            @Override public void log(String event) { logs.add(event); }
        });
        listen();
    }

    @After
    public void tearDown() {
        server.stop(0);
        // processAcsWebView starts a static poller timer, so it is stopped after every test.
        PaymentStatusPoller.stopPolling();
        e.b_2 = null;
        e.c = null;
    }

    // cancelAllTimers drops the callback and settings, so each step sets them again.
    private void listen() {
        config = new e.OtpAssistConfig();
        config.paymentUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/initiate";
        e.c = config;
        e.b_2 = new e.OtpAssistCallback() {
            public Boolean shouldHandleFallback(Object acsRequest) { return null; }
            public void onError(String code, String message) { events.add("error " + code); }
            public void onPaymentFailure(String merchant, String payu) { events.add("failure " + payu); }
            public void onPaymentSuccess(String merchant, String payu) { events.add("success " + payu); }
            public void onPaymentInitiate(String response) { events.add("initiate " + response); }
        };
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 1000 rounds of 10 ms, about ten seconds, idling the main looper each round so
        // posted callbacks run; the final assert fails the test on timeout.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private Map<String, String> nextBody() throws InterruptedException {
        await(() -> !requests.isEmpty());
        Map<String, String> body = new HashMap<>();
        // Splits the form body on & and each pair on its first =, so a pair without = would throw;
        // "flag" arriving as an empty value shows the view model writes flag=.
        for (String pair : requests.poll()[2].split("&")) {
            body.put(pair.split("=", 2)[0], pair.split("=", 2)[1]);
        }
        return body;
    }

    @Test
    public void startPaymentParsesTheQueryAndMergesTheSdkPlatform() throws Exception {
        // The last duplicate key wins, the empty segment between && is skipped, a bare flag
        // becomes an empty value, txn_s2s_flow 4 is added, and an otp_assist entry is appended
        // after the caller's sdk_platform entry.
        vm.startPayment("key=K&txnid=T&&flag&key=K2&sdk_platform=[{\"platform\":\"ios\"}]");
        Map<String, String> body = nextBody();
        assertEquals(List.of("K2", "T", "", "4"), List.of(body.get("key"), body.get("txnid"), body.get("flag"), body.get("txn_s2s_flow")));
        JSONArray platforms = new JSONArray(body.get("sdk_platform"));
        assertEquals("ios", platforms.getJSONObject(0).getString("platform"));
        assertEquals("otp_assist", platforms.getJSONObject(1).getString("name"));
        assertEquals("K2", vm.getMerchantKey());
        assertEquals("T", vm.getTransactionId());
        // The server's empty JSON reply reaches onPaymentInitiate unchanged.
        await(() -> events.contains("initiate {}"));

        // Without txnid the earlier key stays; an sdk_platform that is not a JSON array is sent as it is.
        listen();
        // With shouldShowSecureWebView set, additional_param carries seamless_sdk "0", and the run
        // ends in error 1004 instead of an initiate event.
        config.shouldShowSecureWebView = true;
        vm.startPayment("key=X&sdk_platform=oops");
        body = nextBody();
        assertEquals("oops", body.get("sdk_platform"));
        assertEquals("{\"seamless_sdk\":\"0\"}", body.get("additional_param"));
        assertEquals("K2", vm.getMerchantKey());
        await(() -> events.contains("error 1004"));
    }

    @Test
    public void analyticsJsonCarriesIdsAndEncodedValueWithFlowType() throws Exception {
        vm.setMerchantKey("K");
        vm.setTransactionId("T");
        // logAnalyticsEvent URL-encodes the value, a space becoming + and | becoming %7C; once a
        // flow type is set it is appended after an underscore.
        vm.logAnalyticsEvent("ev", "a b|c");
        vm.setFlowType("native_flow");
        vm.logAnalyticsEvent("ev", "failure");

        JSONObject json = new JSONObject(logs.get(0));
        assertEquals("ev a+b%7Cc T K " + app.getPackageName(), json.getString("event_key") + " " + json.getString("value") + " "
                + json.getString("txnid") + " " + json.getString("merchant_key") + " " + json.getString("package_name"));
        // The timestamp is written as year-month-day hours:minutes:seconds.
        assertTrue(json.getString("timestamp").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("failure_native_flow", new JSONObject(logs.get(1)).getString("value"));
    }

    @Test
    public void cancelForwardsPaymentHostCookiesAndReportsTheCancel() throws Exception {
        // With the path changed to /pay/, the cancel request goes to that path plus the reference
        // id and paytxn, and cookies set for the payment URL are joined with "; " in its Cookie
        // header.
        config.paymentUrl = config.paymentUrl.replace("initiate", "pay/");
        CookieManager.getInstance().setCookie(config.paymentUrl, "a=1");
        CookieManager.getInstance().setCookie(config.paymentUrl, "b=2");
        vm.setReferenceId("R1");

        vm.cancelTransaction(true);

        await(() -> !requests.isEmpty());
        String[] request = requests.poll();
        assertEquals("/pay/R1/paytxn a=1; b=2", request[0] + " " + request[1]);
        // Cancelling with true reports error 1004 right away and sets closeLive to true, before
        // the server's reply is handled.
        assertEquals(List.of("error 1004"), events);
        assertEquals(true, vm.getCloseLive().getValue());
        // A log line containing Response appears only once the cancel reply comes back.
        await(() -> logs.stream().anyMatch(l -> l.contains("Response")));
    }

    private static q template(String html) {
        a part = new a();
        // The template's HTML travels Base64-encoded inside the response's result object.
        part.a_2 = Base64.getEncoder().encodeToString(html.getBytes(StandardCharsets.UTF_8));
        q response = new q();
        response.result = part;
        return response;
    }

    @Test
    public void acsPageUrlIsTheFirstDoubleQuotedAction() {
        // Only the first double-quoted action is taken and the second form is ignored; success
        // shows the web view and starts the status poller without any callback.
        vm.processAcsWebView(template("<form method=\"post\" action=\"https://bank.example/acs?x=1\"><form action=\"https://b\">"));
        assertEquals("https://bank.example/acs?x=1", vm.getAcsPageUrl());
        assertEquals(true, vm.getWebViewVisibleLive().getValue());
        assertNotNull(PaymentStatusPoller.timer);
        assertTrue(events.isEmpty());

        // A single-quoted action is not found, so the URL is empty and error 1004 is reported.
        vm.processAcsWebView(template("<form action='https://bank.example/acs'>"));
        assertEquals("", vm.getAcsPageUrl());
        assertEquals(List.of("error 1004"), events);
    }

    @Test
    public void initiateResponseRetriesOneGatewayTimeoutThenReports() throws Exception {
        answer = "<html>Gateway Timeout</html>";
        vm.startPayment("key=K&txnid=T");
        // A Gateway Timeout body makes the request go out again with the same body, and error 1003
        // follows.
        assertEquals(nextBody(), nextBody());
        await(() -> events.contains("error 1003"));

        listen();
        // A status code of 0 gives error 1002, a JSON with the gateway-timeout key gives 1003, and
        // a plain status JSON goes to onPaymentInitiate.
        vm.onPayUAsyncTaskResponse("initiate_payment_response", "{}", null, 0);
        listen();
        vm.onPayUAsyncTaskResponse("initiate_payment_response", "{\"Gateway timeout, please verify with your server.\":1}", null, 200);
        listen();
        vm.onPayUAsyncTaskResponse("initiate_payment_response", "{\"status\":1}", null, 200);
        assertEquals(List.of("error 1003", "error 1002", "error 1003", "initiate {\"status\":1}"), events);
        assertEquals("Something went wrong , please verify with your server.", vm.getErrorLive().getValue());
    }

    @Test
    public void submitResponseStatusRules() {
        vm.setSubmitPending(true);
        vm.onPayUAsyncTaskResponse("submit_otp", "{\"result\":{\"status\":\"FAILED\",\"attemptsLeft\":2},\"message\":\"Wrong OTP\"}", null, 200);
        // A FAILED result with attempts left is a retryable wrong OTP: the OTP is marked invalid,
        // retry is offered, resend is off, the button text is reset, the message is shown and
        // submitPending is cleared, all without a callback.
        assertEquals(List.of(false, true, false), List.of(vm.getOtpValidLive().getValue(), vm.getRetryAvailableLive().getValue(),
                vm.getResendEnabledLive().getValue()));
        assertEquals(StringIdContext.text(OtpAssistStrings.payu_submit_otp), vm.getButtonTextLive().getValue());
        assertEquals("Wrong OTP", vm.getRetryPromptLive().getValue());
        assertFalse(vm.getSubmitPending());
        // An inexact "Success" and a response without result give no callback.
        vm.onPayUAsyncTaskResponse("submit_otp", "{\"result\":{\"status\":\"Success\"}}", null, 200);
        vm.onPayUAsyncTaskResponse("submit_otp", "{\"message\":\"m\"}", null, 200);
        assertTrue(events.isEmpty());

        String failed = "{\"result\":{\"status\":\"failed\"}}", success = "{\"result\":{\"status\":\"success\"}}";
        // Lower-case failed and success reach onPaymentFailure and onPaymentSuccess with the raw
        // response; each final outcome needs a fresh listen before the next call.
        vm.onPayUAsyncTaskResponse("submit_otp", failed, null, 200);
        listen();
        vm.onPayUAsyncTaskResponse("submit_otp", success, null, 200);
        listen();
        vm.onPayUAsyncTaskResponse("submit_otp", "{}", null, 0);
        listen();
        vm.onPayUAsyncTaskResponse("submit_otp", "not json", null, 200);
        // Status 0 gives error 1002, while text that is not JSON gives 1003.
        assertEquals(List.of("failure " + failed, "success " + success, "error 1002", "error 1003"), events);
    }

    @Test
    public void initiateResponseStatusRules() {
        String fee = ",\"convenienceFee\":{\"showDialog\":false,\"amount\":\"1.50\",\"currency\":\"INR\"}";
        String success = "{\"metaData\":{\"referenceId\":\"R1\",\"unmappedStatus\":\"SUCCESS\"}" + fee + "}";
        String declined = "{\"metaData\":{\"referenceId\":\"R2\",\"txnStatus\":\"Declined\"}" + fee + "}";
        // unmappedStatus SUCCESS and txnStatus Declined are both final: each first reports the
        // initiate response, then success or failure with the same text.
        vm.onPayUAsyncTaskResponse("initiate_payment_response", success, null, 200);
        listen();
        vm.onPayUAsyncTaskResponse("initiate_payment_response", declined, null, 200);
        assertEquals(List.of("initiate " + success, "success " + success, "initiate " + declined, "failure " + declined), events);

        // Enrolled with an OTP submit URL goes native: the fee is shown and the OTP is awaited.
        listen();
        String enrolled = "{\"metaData\":{\"referenceId\":\"R3\",\"txnStatus\":\"Enrolled\"},"
                + "\"result\":{\"otpPostUrl\":\"https://bank.example/otp\"}" + fee + "}";
        vm.onPayUAsyncTaskResponse("initiate_payment_response", enrolled, null, 200);
        // The fee is shown as its amount and currency joined by a space; OTP entry stays disabled,
        // acsUrl comes from otpPostUrl and referenceId from metaData.
        assertEquals("1.50 INR", vm.getConvenienceFeeLive().getValue());
        assertEquals(enrolled, vm.getInitiateResponseLive().getValue());
        assertEquals(Boolean.FALSE, vm.getOtpEnabledLive().getValue());
        assertEquals(List.of("https://bank.example/otp", "R3"), Arrays.asList(vm.getAcsUrl(), vm.getReferenceId()));

        // Without the fee part the answer is not understood.
        listen();
        vm.onPayUAsyncTaskResponse("initiate_payment_response", "{\"metaData\":{\"txnStatus\":\"pending\"}}", null, 200);
        assertEquals("Something went wrong , please verify with your server.", vm.getErrorLive().getValue());
    }
}
