/*
 * Carries engine packets over a WebSocket through OkHttp. doOpen emits requestHeaders so listeners
 * can add headers, builds a ws or wss URL from the secure flag, hostname, port, path and query,
 * and configures a client with zero durations and any SSL context or hostname verifier. It then
 * starts the upgrade call with a kind 0 ListenerAdapter as socket listener, whose header callback
 * later marks this transport open. doClose closes and cancels that socket, and write encodes
 * packets while the transport is opening or open.
 */
package com.payu.socketverification.socketclient.engineio.client.transports;

import com.payu.checkoutpro.handlers.PaymentCallbackHandler;
import com.payu.india.Model.RequestCallback;
import com.payu.socketverification.socket.SocketRunnable;
import com.payu.socketverification.socketclient.engineio.client.ReadyState;
import com.payu.socketverification.socketclient.engineio.client.Transport;
import com.payu.socketverification.socketclient.engineio.client.TransportOptions;
import com.payu.socketverification.socketclient.engineio.parser.EnginePacket;
import com.payu.socketverification.socketclient.engineio.parser.EnginePacketCodec;

import java.io.UnsupportedEncodingException;
import java.net.ProtocolException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Protocol;
import okhttp3.u;
import okhttp3.v;
import okhttp3.y;

public final class WebSocketTransport extends Transport {
    public static final Logger logger = Logger.getLogger(EngineSocket.class.getName());
    /**
     * Null until doOpen runs; assigned at the end of doOpen even when the handshake was refused,
     * and read by doClose.
     */
    public okhttp3.internal.ws.g webSocket;

    @Override
    public final void doOpen() {
        // Listeners of requestHeaders may fill this map; each value must be a List of strings,
        // since the loop below casts it that way.
        final TreeMap headers = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        emit("requestHeaders", headers);
        u clientBuilder = new u();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // All three durations are zero milliseconds, validated by checkDuration before they are
        // stored.
        clientBuilder.w = okhttp3.internal.Util.checkDuration("timeout", 0, unit);
        clientBuilder.x = okhttp3.internal.Util.checkDuration("timeout", 0, unit);
        clientBuilder.y = okhttp3.internal.Util.checkDuration("timeout", 0, unit);
        SSLContext context = sslContext;
        if (context != null) {
            SSLSocketFactory factory = context.getSocketFactory();
            // The builder's A is cleared whenever the new factory differs from the one it holds,
            // and the same is done for the hostname verifier below.
            if (!factory.equals(clientBuilder.o)) {
                clientBuilder.A = null;
            }
            clientBuilder.o = factory;
            // The trust manager is read from the factory through the platform helper; a factory it
            // cannot read makes doOpen throw IllegalStateException before any request is built.
            X509TrustManager trustManager = okhttp3.internal.platform.n.a_2.o(factory);
            if (trustManager != null) {
                clientBuilder.p = trustManager;
                clientBuilder.u = okhttp3.internal.platform.n.a_2.b(clientBuilder.p);
            } else {
                throw new IllegalStateException("Unable to extract the trust manager on " + okhttp3.internal.platform.n.a_2 + ", sslSocketFactory is " + factory.getClass());
            }
        }
        HostnameVerifier hostnameVerifier = this.hostnameVerifier;
        if (hostnameVerifier != null) {
            if (!hostnameVerifier.equals(clientBuilder.s)) {
                clientBuilder.A = null;
            }
            clientBuilder.s = hostnameVerifier;
        }
        y requestBuilder = new y();
        Map<String, String> query = this.query;
        if (query == null) {
            query = new HashMap();
        }
        String schema = this.secure ? "wss" : "ws";
        // The port is only written when it differs from the scheme's default
        String portPart = (this.port <= 0 || (!"wss".equals(schema) || this.port == 443) && (!"ws".equals(schema) || this.port == 80)) ? "" : ":" + this.port;
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> next : query.entrySet()) {
            if (sb.length() > 0) {
                sb.append("&");
            }
            String key = next.getKey();
            try {
                // The output matches encodeURIComponent: URLEncoder's + for a space becomes %20
                // and ! ' ( ) ~ are restored, so a b becomes a%20b; keys and values are joined
                // with = and pairs with &.
                key = URLEncoder.encode(key, "UTF-8").replace("+", "%20").replace("%21", "!").replace("%27", "'").replace("%28", "(").replace("%29", ")").replace("%7E", "~");
                sb.append(key);
                sb.append("=");
                key = next.getValue();
                key = URLEncoder.encode(key, "UTF-8").replace("+", "%20").replace("%21", "!").replace("%27", "'").replace("%28", "(").replace("%29", ")").replace("%7E", "~");
                sb.append(key);
            } catch (UnsupportedEncodingException e) {
                // Every Java platform must support UTF-8, so this only rethrows the checked
                // exception unchecked.
                throw new RuntimeException(e);
            }
        }
        String query2 = sb.toString();
        // An empty query adds nothing, not a bare question mark.
        if (query2.length() > 0) {
            query2 = "?" + query2;
        }
        String host = hostname;
        // A hostname containing a colon is taken as an IPv6 literal and put in square brackets, as
        // URL syntax requires.
        boolean contains = host.contains(":");
        requestBuilder.g(schema + "://" + (contains ? "[" + host + "]" : host) + portPart + path + query2);
        for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
            // A name with several values is added once per value rather than joined into one line.
            for (String value : (List<String>) entry.getValue()) {
                requestBuilder.a((String) entry.getKey(), value);
            }
        }
        androidx.appcompat.widget.u request = requestBuilder.b();
        v client = new v(clientBuilder);
        ListenerAdapter webSocketListener = new ListenerAdapter(0,this);
        // The kind 0 ListenerAdapter receives this socket's callbacks with this transport as its
        // target.
        okhttp3.internal.ws.g newWebVs = new okhttp3.internal.ws.g(okhttp3.internal.concurrent.TaskRunner.INSTANCE, request, webSocketListener, new Random(), 0, client.z);
        // A Sec-WebSocket-Extensions header supplied through requestHeaders is refused: the socket
        // is handed a ProtocolException and no upgrade call is made, because the handshake sets
        // that header itself below.
        if (((okhttp3.n)request.d_2).b("Sec-WebSocket-Extensions") != null) {
            newWebVs.c(new ProtocolException("Request header not permitted: 'Sec-WebSocket-Extensions'"));
        } else {
            // The upgrade client starts as a field-by-field copy of the first client, after which
            // e is replaced and the protocol list is checked.
            u newBuilder = new u();
            newBuilder.a = client.a_2;
            newBuilder.b_2 = client.b_2;
            kotlin.collections.CollectionsKt.addAll(newBuilder.c_2, client.c);
            kotlin.collections.CollectionsKt.addAll(newBuilder.d, client.d);
            newBuilder.e = client.e;
            newBuilder.f = client.f;
            newBuilder.g_2 = client.g_2;
            newBuilder.h = client.h;
            newBuilder.i = client.i;
            newBuilder.j = client.j_2;
            newBuilder.k = client.k;
            newBuilder.l = client.l;
            newBuilder.m = client.m;
            newBuilder.n = client.n_2;
            newBuilder.o = client.o;
            newBuilder.p = client.p;
            newBuilder.q = client.q;
            newBuilder.r = client.r;
            newBuilder.s = client.s_2;
            newBuilder.t = client.t;
            newBuilder.u = client.u;
            newBuilder.v_2 = client.v;
            newBuilder.w = client.w;
            newBuilder.x = client.x_2;
            newBuilder.y = client.y;
            newBuilder.z = client.z;
            newBuilder.A = client.A;
            newBuilder.e = new com.google.firebase.datatransport.c(22);
            // Protocol rules: the list must hold HTTP_1_1 or H2_PRIOR_KNOWLEDGE,
            // H2_PRIOR_KNOWLEDGE must stand alone, HTTP_1_0 and null are refused with
            // IllegalArgumentException, and SPDY_3 is dropped.
            List resultCodeList=new ArrayList((Collection) okhttp3.internal.ws.g.v);
            Protocol priorKnowledge = Protocol.H2_PRIOR_KNOWLEDGE;
            if (!resultCodeList.contains(priorKnowledge) && !resultCodeList.contains(Protocol.HTTP_1_1)) {
                throw new IllegalArgumentException(("protocols must contain h2_prior_knowledge or http/1.1: " + resultCodeList).toString());
            } else if (!resultCodeList.contains(priorKnowledge) || resultCodeList.size() <= 1) {
                if (resultCodeList.contains(Protocol.HTTP_1_0)) {
                    throw new IllegalArgumentException(("protocols must not contain http/1.0: " + resultCodeList).toString());
                } else if (!resultCodeList.contains(null)) {
                    resultCodeList.remove(Protocol.SPDY_3);
                    if (!resultCodeList.equals(newBuilder.r)) {
                        newBuilder.A = null;
                    }
                    newBuilder.r = Collections.unmodifiableList(resultCodeList);
                    v upgradeClient = new v(newBuilder);
                    y upgradeBuilder = request.Z();
                    // These are the RFC 6455 handshake headers: an upgrade to websocket, the key
                    // taken from the socket's f and version 13, with permessage-deflate offered as
                    // the extension.
                    upgradeBuilder.c.g("Upgrade", "websocket");
                    upgradeBuilder.c.g("Connection", "Upgrade");
                    upgradeBuilder.c.g("Sec-WebSocket-Key", newWebVs.f);
                    upgradeBuilder.c.g("Sec-WebSocket-Version", "13");
                    upgradeBuilder.c.g("Sec-WebSocket-Extensions", "permessage-deflate");
                    // The call built from the upgrade client and this request is stored in the
                    // socket's g, which doClose later cancels, and is started with a
                    // RequestCallback of kind 7.
                    androidx.appcompat.widget.u upgradeRequest = upgradeBuilder.b();
                    (newWebVs.g = new okhttp3.internal.connection.i(upgradeClient, upgradeRequest, true)).e(new RequestCallback(newWebVs, 7, upgradeRequest));
                } else {
                    throw new IllegalArgumentException("protocols must not contain null");
                }
            } else {
                throw new IllegalArgumentException(("protocols containing h2_prior_knowledge cannot use other protocols: " + resultCodeList).toString());
            }
        }
        this.webSocket = newWebVs;
        client.a_2.b().shutdown();
    }

    @Override
    public final void doClose() {
        okhttp3.internal.ws.g webSocket = this.webSocket;
        if (webSocket != null) {
            try {
                // 1000 is the normal-closure code; an IllegalStateException from this attempt is
                // ignored so the cancel below still runs.
                webSocket.b(1000, "");
            } catch (IllegalStateException unused) {
            }
        }
        okhttp3.internal.ws.g webSocket2 = this.webSocket;
        // A socket failed before connecting has no upgrade call to cancel.
        if (webSocket2 != null && webSocket2.g != null) {
            webSocket2.g.cancel();
        }
    }

    @Override
    public final void write(EnginePacket[] packets) {
        // Cleared before encoding; this method never sets it back to true, and the open step in
        // DispatchRunnable is one place that does.
        this.writable = false;
        SocketRunnable fn = new SocketRunnable(4, this);
        // The count starts at the number of packets and is shared with every encode callback along
        // with fn; with an empty array nothing is encoded and writable stays false.
        int[] total = {packets.length};
        for (final EnginePacket packet : packets) {
            ReadyState readyState = this.readyState;
            // The loop returns at the first packet met while the state is neither OPENING nor
            // OPEN, so that packet and the ones after it are not encoded.
            if (readyState == ReadyState.OPENING || readyState == ReadyState.OPEN) {
                EnginePacketCodec.encodePacket(packet, false, new PaymentCallbackHandler(this,total,fn));
            } else {
                return;
            }
        }
    }

    public WebSocketTransport(TransportOptions options) {
        super(options);
    }
}
