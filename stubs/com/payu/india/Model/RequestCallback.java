// Stand-in for the okhttp web socket's handshake callback merged under a PayU name.
package com.payu.india.Model;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

// Kind 7 (the only kind built): the upgrade answer goes to the socket's onOpen, a failure fails the socket.
public final class RequestCallback implements Callback {
    public final Object webSocket;
    public final int kind;

    public RequestCallback(Object webSocket, int kind, Object request) {
        this.webSocket = webSocket;
        this.kind = kind;
    }

    /**
     * Unlike OkHttp, no upgrade check runs and the response is closed even after onOpen.
     */
    @Override
    public void onResponse(Call call, Response response) {
        if (kind == 7) {
            ((okhttp3.internal.ws.g) webSocket).onOpen(response);
        }
        response.close();
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (kind == 7) {
            ((okhttp3.internal.ws.g) webSocket).c(e);
        }
    }
}
