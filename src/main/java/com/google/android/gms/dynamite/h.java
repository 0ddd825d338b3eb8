/*
 * Builds one Retrofit ApiService per base URL. getInstance re-reads the system property on each
 * call and rebuilds the cached client when the value differs from the cached one's, while clients
 * handed out earlier keep the old URL. Retrofit callbacks run on the main thread, posted through a
 * Handler.
 */
package com.google.android.gms.dynamite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.ixtator.meatsbhavan.api.ApiService;
import com.ixtator.meatsbhavan.util.Constant;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The store API client. Its base URL is the api.base.url setting, Constant.API_BASE_URL by default.
 * For the PayU asset provider, drawableToBitmap(drawable) draws a drawable into a bitmap.
 */
public final class h {

    public static h instance;

    public final String baseUrl;
    public final ApiService apiService;

    public h(String baseUrl) {
        this.baseUrl = baseUrl;
        Handler mainHandler = new Handler(Looper.getMainLooper());
        this.apiService = new Retrofit.Builder()
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build()
                .create(ApiService.class);
    }

    public static synchronized h getInstance() {
        String baseUrl = System.getProperty("api.base.url", Constant.API_BASE_URL);
        if (instance == null || !instance.baseUrl.equals(baseUrl)) {
            instance = new h(baseUrl);
        }
        return instance;
    }

    public Object getApiService() {
        return apiService;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1, and createBitmap throws for sides below
        // 1, so each side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
