// Stand-in for PayU OTP Assist's network caller: posts the request body (and cookies) to the request's
// URL and hands the answer to the callback on the main thread, with code 0 when no answer came.
package com.payu.otpassist.network;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PayUNetworkHandler {
    private final OkHttpClient client = new OkHttpClient();
    private Call call;

    public void executeApi(PayUNetworkData data, PayUAsyncTaskResponse response) {
        Handler main = new Handler(Looper.getMainLooper());
        HttpUrl url = HttpUrl.parse(data.url);
        if (url == null) {
            main.post(() -> response.onPayUAsyncTaskResponse(data.type, "", null, 0));
            return;
        }
        Request.Builder request = new Request.Builder().url(url).post(RequestBody.create(
                data.request == null ? "" : data.request, MediaType.get("application/x-www-form-urlencoded")));
        if (data.cookiesList != null && !data.cookiesList.isEmpty()) {
            request.header("Cookie", data.cookiesList);
        }
        call = client.newCall(request.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call failed, IOException e) {
                // A cancelled call gets no answer.
                if (!failed.isCanceled()) {
                    main.post(() -> response.onPayUAsyncTaskResponse(data.type, "", null, 0));
                }
            }

            @Override
            public void onResponse(Call answered, Response answer) throws IOException {
                String body = answer.body().string();
                int code = answer.code();
                main.post(() -> response.onPayUAsyncTaskResponse(data.type, body, null, code));
            }
        });
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }
}
