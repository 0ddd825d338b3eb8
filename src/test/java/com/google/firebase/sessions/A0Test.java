/*
 * Tests several behaviours of a0, each built a different way. They cover handling a failed Google
 * Pay readiness check, computing Reed-Solomon check values over ZXing GenericGF fields, and
 * reading and clearing stored PayU logs. They also cover mapping command names to endpoint paths
 * and building HMAC authorization headers from a shared instance. tearDown resets the default time
 * zone, a0.lastInstance and GpayConfig.SINGLETON.paymentTypeForMerchant, because each test changes
 * state that outlives it.
 */
package com.google.firebase.sessions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.payu.gpay.GpayClient;
import com.payu.gpay.utils.GpayConfig;
import com.payu.gpay.utils.c;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class A0Test {
    /**
     * Captured when the test object is created, before authHeaders switches the default zone, so
     * tearDown can restore it.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        // Clearing these statics keeps the shared instance and the merchant payment type set by
        // one test from reaching the next.
        a0.lastInstance = null;
        GpayConfig.SINGLETON.paymentTypeForMerchant = null;
    }

    @Test
    public void failedGpayReadinessCheckCountsAsUnavailable() {
        List<String> fallbacks = new ArrayList<>();
        GpayClient client = new GpayClient() {
            @Override public void handleInAppUnavailable() { fallbacks.add("unavailable"); }
        };
        // The merchant type is UPI, and the readiness task ends with an exception and no result.
        // The test expects that to count as not ready: isReadyToPay false, isUpi 0 and exactly one
        // handleInAppUnavailable call.
        GpayConfig.SINGLETON.paymentTypeForMerchant = c.UPI;
        Task<Boolean> check = new Task<>();
        check.setException(new IllegalStateException("no Play services"));
        new a0("UPI", 0, client).onComplete(check);
        assertFalse(client.isReadyToPay);
        assertEquals(0, client.isUpi);
        assertEquals(List.of("unavailable"), fallbacks);
    }

    /**
     * Pads the message with errorBytes copies of fill and lets the coder overwrite that padding
     * with check values. It then checks the message part is untouched and returns only the check
     * values. A non-zero fill shows the padding's old contents are ignored.
     */
    private static int[] encode(a0 coder, int[] message, int errorBytes, int fill) {
        int[] data = Arrays.copyOf(message, message.length + errorBytes);
        Arrays.fill(data, message.length, data.length, fill);
        coder.computeErrorCorrection(data, errorBytes);
        assertArrayEquals(message, Arrays.copyOf(data, message.length));
        return Arrays.copyOfRange(data, message.length, data.length);
    }

    @Test
    public void reedSolomonComputesTheRemainder() {
        // QR code field (generator base 0): "HELLO WORLD" at version 1-M.
        a0 qr = new a0(new GenericGF(0x011D, 256, 0));
        // Sixteen message values must give the ten listed check values, over the field built from
        // primitive polynomial 0x011D with 256 elements.
        int[] hello = {32, 91, 11, 120, 209, 114, 220, 77, 67, 64, 236, 17, 236, 17, 236, 17};
        assertArrayEquals(new int[] {196, 35, 39, 119, 235, 215, 231, 226, 93, 23}, encode(qr, hello, 10, 0));

        // Data Matrix field (generator base 1); the second call reuses the cached generators.
        a0 dm = new a0(new GenericGF(0x012D, 256, 1));
        // Three message values must give these five check values over the field with polynomial
        // 0x012D.
        assertArrayEquals(new int[] {114, 25, 5, 88, 102}, encode(dm, new int[] {142, 164, 186}, 5, 0));
        // A remainder shorter than errorBytes is right-aligned; the slot before it is zeroed.
        assertArrayEquals(new int[] {0, 160, 45}, encode(dm, new int[] {1, 10}, 3, 99));
        // Leading zero message bytes do not change the remainder; an all-zero message gives zeros.
        assertArrayEquals(encode(dm, new int[] {7, 1}, 4, 0), encode(dm, new int[] {0, 0, 7, 1}, 4, 0));
        // With fill 5, an all-zero message still gives three zeros, so every padding slot is
        // overwritten rather than kept.
        assertArrayEquals(new int[] {0, 0, 0}, encode(dm, new int[] {0, 0}, 3, 5));

        // Zero check values are rejected before any encoding, with the exact message checked
        // below.
        IllegalArgumentException none = assertThrows(IllegalArgumentException.class,
                () -> dm.computeErrorCorrection(new int[4], 0));
        assertEquals("No error correction bytes", none.getMessage());
        // With errorBytes equal to the array length, 3 of 3, no slot is left for the message, so
        // this is rejected too.
        IllegalArgumentException noData = assertThrows(IllegalArgumentException.class,
                () -> dm.computeErrorCorrection(new int[3], 3));
        assertEquals("No data bytes provided", noData.getMessage());
    }

    @Test
    public void readAndClearLogs() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The test uses the same preferences file and key that the store reads, so it can plant
        // and inspect the stored text directly.
        SharedPreferences prefs = context.getSharedPreferences("PAYU_CRASHLYTICS_APP_PREF", Context.MODE_PRIVATE);
        a0 store = new a0(context);

        // Nothing stored gives an empty array, not null.
        assertEquals(0, store.readAndClearLogs().length());

        prefs.edit().putString("KEY_PAYU_LOGS", "[{\"event\":\"crash\"},2]").commit();
        JSONArray logs = store.readAndClearLogs();
        assertEquals("crash", logs.getJSONObject(0).getString("event"));
        assertEquals(2, logs.getInt(1));
        // A parsed value is replaced by the empty string rather than removed, and reading again
        // then gives an empty array.
        assertEquals("", prefs.getString("KEY_PAYU_LOGS", null));
        assertEquals(0, store.readAndClearLogs().length());

        // Unparseable logs give null and stay stored.
        prefs.edit().putString("KEY_PAYU_LOGS", "not json").commit();
        assertNull(store.readAndClearLogs());
        assertEquals("not json", prefs.getString("KEY_PAYU_LOGS", null));
    }

    @Test
    public void endpointForCommand() {
        // Names must match exactly: setMPin and forgetMPin share one path. A name not in the
        // table, such as resendOtp, throws IllegalArgumentException naming it.
        assertEquals("loyalty-points/ppi/v1/verifyMpinDeviceIdToken", a0.endpointForCommand("verifyMapin"));
        assertEquals("loyalty-points/ppi/v1/set-reset/mpin", a0.endpointForCommand("setMPin"));
        assertEquals("loyalty-points/ppi/v1/set-reset/mpin", a0.endpointForCommand("forgetMPin"));
        assertEquals("loyalty-points/ppi/v1/otp/send", a0.endpointForCommand("sendOtp"));
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> a0.endpointForCommand("resendOtp"));
        assertEquals("Unknown command name: resendOtp", e.getMessage());
    }

    @Test
    public void authHeaders() throws Exception {
        // The device zone's offset is taken off, so the date is in GMT wherever the device is.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        // Both calls must return the same object, so the credentials and signed date stored below
        // are seen by every later call.
        a0 helper = a0.getInstance();
        assertTrue(helper == a0.getInstance());

        Map<String, Object> signatures = new HashMap<>();
        signatures.put("digest1", "sig1");
        // Before signDateHeader has run there is no date to copy.
        helper.storeCredentials("key1", new HashMap<>(signatures));
        // The signature is looked up by digest, so digest1 gives sig1, and the stored key1 becomes
        // the username.
        HashMap<String, Object> headers = helper.buildAuthHeaders("digest1");
        assertNull(headers.get("date"));
        assertEquals("application/json", headers.get("Content-Type"));
        assertEquals("hmac username=\"key1\", algorithm=\"sha512\", headers=\"date\", signature=\"sig1\"",
                headers.get("authorization"));

        // before drops the milliseconds because the header date has one-second precision. For
        // example, 12345 ms becomes 12000, so a header parsed back to its whole second still
        // passes the range check.
        long before = System.currentTimeMillis() / 1000 * 1000;
        // The expected form is the given text, a bar, the date in GMT and a trailing bar, and the
        // date is also kept for later header builds.
        String signed = helper.signDateHeader("cipher");
        long after = System.currentTimeMillis();
        assertTrue(signed, signed.matches("cipher\\|[A-Z][a-z]{2}, \\d{2} [A-Z][a-z]{2} \\d{4} \\d{2}:\\d{2}:\\d{2} GMT\\|"));
        // Start index 7 skips the six letters of cipher and the bar, and the end index drops the
        // trailing bar, leaving only the date.
        String date = signed.substring(7, signed.length() - 1);
        SimpleDateFormat gmt = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        // Parsing in GMT while the default zone is New York checks that the device offset was
        // really taken off. Locale.US matches the English day and month names.
        gmt.setTimeZone(TimeZone.getTimeZone("GMT"));
        long sent = gmt.parse(date).getTime();
        assertTrue(date, sent >= before && sent <= after);

        headers = helper.buildAuthHeaders("digest1");
        // After signing, the kept date is copied into the headers. A digest with no stored
        // signature gives the text null as its signature.
        assertEquals(date, headers.get("date"));
        assertEquals("hmac username=\"key1\", algorithm=\"sha512\", headers=\"date\", signature=\"null\"",
                helper.buildAuthHeaders("other").get("authorization"));

        // Extra headers override the built ones with the same key.
        HashMap<String, Object> extra = new HashMap<>();
        extra.put("date", "override");
        extra.put("x-extra", "1");
        HashMap<String, Object> merged = helper.mergeAuthHeaders("digest1", extra);
        assertEquals("override", merged.get("date"));
        assertEquals("1", merged.get("x-extra"));
        assertEquals(headers.get("authorization"), merged.get("authorization"));
        // With no extras the map holds exactly the three built headers: date, Content-Type and
        // authorization.
        assertEquals(3, helper.mergeAuthHeaders("digest1", new HashMap<>()).size());
    }
}
