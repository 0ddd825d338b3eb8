package com.google.android.gms.dynamite;

import android.os.Handler;
import android.os.Looper;

import com.ixtator.meatsbhavan.api.ApiService;
import com.ixtator.meatsbhavan.util.Constant;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The store API client. Its base URL is the api.base.url setting, Constant.API_BASE_URL by default.
 */
public final class h {

    public static h a;

    public final String b;
    public final ApiService c;

    public h(String baseUrl) {
        this.b = baseUrl;
        Handler mainHandler = new Handler(Looper.getMainLooper());
        this.c = new Retrofit.Builder()
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build()
                .create(ApiService.class);
    }

    public static synchronized h f() {
        String baseUrl = System.getProperty("api.base.url", Constant.API_BASE_URL);
        if (a == null || !a.b.equals(baseUrl)) {
            a = new h(baseUrl);
        }
        return a;
    }

    public Object j() {
        return c;
    }
}
