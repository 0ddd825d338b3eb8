/*
 * Tests how WebSocketTransport builds its URL, writes packets and closes. It uses the webSocket
 * field to read the built request and the list of items sent. Each transport is built from
 * TransportOptions with readyState set to OPENING before doOpen. The open() helper also waits on a
 * latch for "open", because that event may come from another thread. A write must send each
 * packet's encoded form, emit "drain" once after the last packet, and act only while the transport
 * is OPENING or OPEN.
 */
package com.payu.socketverification.socketclient.engineio.client.transports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.payu.socketverification.socketclient.engineio.client.ReadyState;
import com.payu.socketverification.socketclient.engineio.client.TransportOptions;
import com.payu.socketverification.socketclient.engineio.parser.EnginePacket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okio.ByteString;

@RunWith(RobolectricTestRunner.class)
public class WebSocketTransportTest {

    private static WebSocketTransport transport(boolean secure, String host, int port, Map<String, String> query) {
        TransportOptions options = new TransportOptions();
        options.secure = secure;
        options.hostname = host;
        options.port = port;
        options.path = "/engine.io/";
        options.query = query;
        WebSocketTransport transport = new WebSocketTransport(options);
        transport.readyState = ReadyState.OPENING;
        return transport;
    }

    /**
     * Opens without waiting for the connection and returns the URL of the request the socket was
     * created with.
     */
    private static String openedUrl(boolean secure, String host, int port, Map<String, String> query) {
        WebSocketTransport transport = transport(secure, host, port, query);
        transport.doOpen();
        return transport.webSocket.request.url;
    }

    private static WebSocketTransport open() throws InterruptedException {
        WebSocketTransport transport = transport(false, "127.0.0.1", 3000, null);
        CountDownLatch opened = new CountDownLatch(1);
        transport.on("open", args -> opened.countDown());
        transport.doOpen();
        assertTrue(opened.await(10, TimeUnit.SECONDS));
        return transport;
    }

    @Test
    public void doOpenBuildsTheUrl() {
        // The scheme's default port is dropped (80 for ws, 443 for wss), and -1 means no port at
        // all. A port that is not the default for its scheme is kept, for example 443 over ws.
        assertEquals("ws://example.com/engine.io/", openedUrl(false, "example.com", 80, null));
        assertEquals("wss://example.com/engine.io/", openedUrl(true, "example.com", 443, null));
        assertEquals("ws://example.com/engine.io/", openedUrl(false, "example.com", -1, null));
        assertEquals("ws://example.com:443/engine.io/", openedUrl(false, "example.com", 443, null));
        assertEquals("wss://example.com:80/engine.io/", openedUrl(true, "example.com", 80, null));
        // A host containing ':' is treated as IPv6 and wrapped in brackets before the port is
        // added.
        assertEquals("ws://[::1]:8080/engine.io/", openedUrl(false, "::1", 8080, null));
        Map<String, String> query = new LinkedHashMap<>();
        query.put("EIO", "3");
        // Keys and values are percent-encoded as UTF-8. A space becomes %20, while ! ' ( ) ~ stay
        // literal, and + and & are escaped so they cannot be read as separators. The é becomes
        // %C3%A9. Parameters keep the LinkedHashMap order.
        query.put("a b!", "x'(y)~\u00e9+&");
        assertEquals("ws://example.com/engine.io/?EIO=3&a%20b!=x'(y)~%C3%A9%2B%26",
                openedUrl(false, "example.com", 80, query));
    }

    @Test
    public void writeSendsEachPacketThenDrainsAfterTheLast() throws Exception {
        WebSocketTransport transport = open();
        assertEquals(ReadyState.OPEN, transport.readyState);
        List<Integer> sentAtDrain = new ArrayList<>();
        transport.on("drain", args -> sentAtDrain.add(transport.webSocket.sent.size()));
        transport.write(new EnginePacket[]{
                new EnginePacket("message", "hi"),
                new EnginePacket("message", new byte[]{1, 2}),
                new EnginePacket("ping", null)});
        // Text goes out as the type digit followed by the text. Binary goes out as a ByteString
        // whose first byte is type code 4, so {1,2} becomes {4,1,2}. A ping with null data is just
        // "2".
        assertEquals(Arrays.asList("4hi", ByteString.of((byte) 4, (byte) 1, (byte) 2), "2"), transport.webSocket.sent);
        // Drain fired exactly once, at a point where all three items had already been sent.
        assertEquals(List.of(3), sentAtDrain);
        assertTrue(transport.writable);

        // Outside OPENING and OPEN nothing is sent, nothing drains and writable stays false.
        transport.readyState = ReadyState.CLOSED;
        transport.write(new EnginePacket[]{new EnginePacket("message", "late")});
        assertEquals(3, transport.webSocket.sent.size());
        assertEquals(List.of(3), sentAtDrain);
        assertFalse(transport.writable);
    }

    @Test
    public void doCloseClosesTheSocketAndCancelsTheUpgradeCall() throws Exception {
        // doClose on a transport that was never opened must complete without throwing.
        transport(false, "example.com", 80, null).doClose();

        WebSocketTransport transport = open();
        transport.doClose();
        assertTrue(transport.webSocket.g.isCanceled());
        // A closed socket takes no more messages; the write still drains.
        int[] drains = {0};
        transport.on("drain", args -> drains[0]++);
        transport.write(new EnginePacket[]{new EnginePacket("message", "after close")});
        assertTrue(transport.webSocket.sent.isEmpty());
        assertEquals(1, drains[0]);
    }
}
