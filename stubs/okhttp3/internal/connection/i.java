// Stand-in for okhttp's RealCall (obfuscated connection.i). No network exists here: a WebSocket upgrade
// request is answered by accepting the upgrade (101), and any other request fails with an IOException.
package okhttp3.internal.connection;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.v;
import okio.Timeout;

public final class i implements Call {
    public final v client;
    public final androidx.appcompat.widget.u originalRequest;
    public final boolean forWebSocket;
    private boolean executed;
    private volatile boolean canceled;

    public i(v client, androidx.appcompat.widget.u request, boolean forWebSocket) {
        this.client = client;
        this.originalRequest = request;
        this.forWebSocket = forWebSocket;
    }

    /** Enqueues the call: the callback is told on the client's dispatcher. */
    public void e(Callback callback) {
        markExecuted();
        client.a_2.b().execute(() -> {
            Response response;
            try {
                response = respond();
            } catch (IOException e) {
                callback.onFailure(this, e);
                return;
            }
            // If onResponse throws an IOException, this stub then calls onFailure too, whereas
            // okhttp's RealCall only logs such a failure because the callback was already
            // signalled.
            try {
                callback.onResponse(this, response);
            } catch (IOException e) {
                callback.onFailure(this, e);
            }
        });
    }

    @Override
    public void enqueue(Callback callback) {
        e(callback);
    }

    @Override
    public Response execute() throws IOException {
        markExecuted();
        return respond();
    }

    private synchronized void markExecuted() {
        if (executed) {
            throw new IllegalStateException("Already Executed");
        }
        executed = true;
    }

    private Response respond() throws IOException {
        // Cancel is only checked here, before replying, whereas okhttp's RealCall also aborts a
        // call already in flight.
        if (canceled) {
            throw new IOException("Canceled");
        }
        okhttp3.n headers = (okhttp3.n) originalRequest.d_2;
        String key = headers.b("Sec-WebSocket-Key");
        if (!forWebSocket || key == null || !"websocket".equalsIgnoreCase(headers.b("Upgrade"))) {
            throw new IOException("No network here for " + originalRequest.url);
        }
        return new Response.Builder()
                .request(request())
                .protocol(Protocol.HTTP_1_1)
                .code(101)
                .message("Switching Protocols")
                .header("Upgrade", "websocket")
                .header("Connection", "Upgrade")
                .header("Sec-WebSocket-Accept", acceptFor(key))
                .body(ResponseBody.create(new byte[0], null))
                .build();
    }

    /** The Sec-WebSocket-Accept value for a key (RFC 6455). */
    public static String acceptFor(String key) {
        return okhttp3.internal.ws.WebSocketProtocol.INSTANCE.acceptHeader(key);
    }

    @Override
    public Request request() {
        Request.Builder builder = new Request.Builder().url(originalRequest.url);
        okhttp3.n headers = (okhttp3.n) originalRequest.d_2;
        for (int k = 0; k < headers.size(); k++) {
            builder.addHeader(headers.d(k), headers.f(k));
        }
        return builder.build();
    }

    @Override
    public void cancel() {
        canceled = true;
    }

    @Override
    public synchronized boolean isExecuted() {
        return executed;
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public Timeout timeout() {
        // okhttp's RealCall returns a timeout set from the client's call timeout, whereas this
        // stub imposes none.
        return Timeout.NONE;
    }

    @Override
    public i clone() {
        return new i(client, originalRequest, forWebSocket);
    }
}
