// Stand-in for the okhttp web socket's handshake callback merged under a PayU name.
package com.payu.india.Model;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

// No socket server is reachable here: an answer is closed and a failure is left to the caller.
public final class RequestCallback implements Callback {
    public final Object webSocket;
    public final int kind;
    public final Object request;

    public RequestCallback(Object webSocket, int kind, Object request) {
        this.webSocket = webSocket;
        this.kind = kind;
        this.request = request;
    }

    @Override
    public void onResponse(Call call, Response response) {
        response.close();
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }
}
