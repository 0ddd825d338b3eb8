// Stand-in for okhttp's RealWebSocket (obfuscated ws.g). It keeps every message sent on it in `sent`,
// and onOpen tells the listener the socket is open once the upgrade response is accepted.
package okhttp3.internal.ws;

import com.payu.socketverification.socketclient.engineio.client.transports.ListenerAdapter;

import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.internal.concurrent.TaskRunner;
import okio.ByteString;

public final class g {
    /** The protocols a WebSocket upgrade may use. */
    public static List<Protocol> v = Collections.singletonList(Protocol.HTTP_1_1);

    public final androidx.appcompat.widget.u request;
    public final ListenerAdapter listener;
    /** The Sec-WebSocket-Key of the upgrade. */
    public final String f;
    /** The upgrade call. */
    public okhttp3.internal.connection.i g;
    /** Messages sent, in order: Strings and ByteStrings. */
    public final List<Object> sent = Collections.synchronizedList(new ArrayList<>());
    public volatile Exception failure;
    private volatile boolean closed;

    public g(TaskRunner taskRunner, androidx.appcompat.widget.u request, ListenerAdapter listener, Random random,
            long pingIntervalMillis, long minimumDeflateSize) {
        if (!"GET".equals(request.method)) {
            throw new IllegalArgumentException("Request must be GET: " + request.method);
        }
        this.request = request;
        this.listener = listener;
        byte[] nonce = new byte[16];
        random.nextBytes(nonce);
        this.f = Base64.getEncoder().encodeToString(nonce);
    }

    /** Fails the socket: nothing more is sent. */
    public void c(Exception e) {
        failure = e;
    }

    /** Starts a close with this code; false if the socket is already closing or failed. */
    public synchronized boolean b(int code, String reason) {
        if (code < 1000 || code >= 5000 || (code >= 1004 && code <= 1006) || (code >= 1015 && code <= 2999)) {
            throw new IllegalArgumentException("Code must be in range [1000,5000): " + code);
        }
        if (closed || failure != null) {
            return false;
        }
        closed = true;
        return true;
    }

    public boolean send(String text) {
        return record(text);
    }

    public boolean send(ByteString bytes) {
        return record(bytes);
    }

    private synchronized boolean record(Object message) {
        if (closed || failure != null) {
            return false;
        }
        sent.add(message);
        return true;
    }

    /** Checks the upgrade response and, if it is accepted, hands it to the listener. */
    public void onOpen(Response response) {
        if (response.code() != 101) {
            c(new ProtocolException("Expected HTTP 101 response but was '" + response.code() + " " + response.message() + "'"));
            return;
        }
        if (!"websocket".equalsIgnoreCase(response.header("Upgrade"))) {
            c(new ProtocolException("Expected 'Upgrade' header value 'websocket' but was '" + response.header("Upgrade") + "'"));
            return;
        }
        String accept = response.header("Sec-WebSocket-Accept");
        if (!okhttp3.internal.connection.i.acceptFor(f).equals(accept)) {
            c(new ProtocolException("Expected 'Sec-WebSocket-Accept' header value '" + okhttp3.internal.connection.i.acceptFor(f) + "' but was '" + accept + "'"));
            return;
        }
        listener.dispatchHeaders(response);
    }
}
