/*
 * Checks that ListenerAdapter.dispatchHeaders, given an HTTP 101 upgrade response, emits
 * "responseHeaders" with a map from lower-cased header names to their values and then fires "open"
 * on the transport. The listeners write into shared arrays because a lambda can only change state
 * through an effectively final reference. A latch waits for "open" because the test allows it to
 * arrive on another thread.
 */
package com.payu.socketverification.socketclient.engineio.client.transports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.payu.socketverification.socketclient.engineio.client.ReadyState;
import com.payu.socketverification.socketclient.engineio.client.TransportOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class ListenerAdapterTest {

    @Test
    public void dispatchHeadersLowerCasesNamesThenOpensTheTransport() throws Exception {
        WebSocketTransport transport = new WebSocketTransport(new TransportOptions());
        Object[] headers = new Object[1];
        Object[] stateAtOpen = new Object[2];
        CountDownLatch opened = new CountDownLatch(1);
        transport.on("responseHeaders", args -> headers[0] = args[0]);
        transport.on("open", args -> {
            stateAtOpen[0] = transport.readyState;
            stateAtOpen[1] = transport.writable;
            opened.countDown();
        });
        Response response = new Response.Builder().request(new Request.Builder().url("http://localhost/").build())
                .protocol(Protocol.HTTP_1_1).code(101).message("Switching Protocols")
                .addHeader("Set-Cookie", "a=1").addHeader("X-ID", "7").addHeader("set-cookie", "b=2").build();
        Locale saved = Locale.getDefault();
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            new ListenerAdapter(0, transport).dispatchHeaders(response);
            assertTrue(opened.await(10, TimeUnit.SECONDS));
        } finally {
            // Restored in finally so that a timed-out wait cannot leave the Turkish locale in
            // place for later tests.
            Locale.setDefault(saved);
        }
        Map<String, List<String>> map = (Map<String, List<String>>) headers[0];
        // Asserts the key order and that "Set-Cookie" and "set-cookie" merge into one entry, with
        // both values kept in the order they arrived.
        assertEquals(List.of("set-cookie", "x-id"), List.copyOf(map.keySet()));
        assertEquals(List.of("a=1", "b=2"), map.get("set-cookie"));
        assertEquals(List.of("7"), map.get("x-id"));
        // These values were captured inside the "open" handler, so they show the transport was
        // already OPEN and writable when the event fired, not just afterwards.
        assertEquals(ReadyState.OPEN, stateAtOpen[0]);
        assertEquals(true, stateAtOpen[1]);
    }
}
