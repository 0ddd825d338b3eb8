// Stand-in for PayU Asset Provider's one-shot image download task. status holds the task state as
// 1 pending, 2 running, 3 finished; the worker downloads params[0] and decodes it as a bitmap.
package com.payu.assetprovider.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.payu.assetprovider.enums.DrawableType;
import com.payu.assetprovider.model.ImageDetails;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

public class ImageLoadTask {
    private static final Executor EXECUTOR = Executors.newCachedThreadPool();

    public final Executor executor = EXECUTOR;
    public volatile int status = 1;
    public final Worker worker = new Worker();
    public final FutureTask<ImageDetails> future = new FutureTask<>(worker);

    public class Worker implements Callable<ImageDetails> {
        public String[] params;

        // Null when the download or the decoding fails.
        @Override
        public ImageDetails call() {
            try (InputStream in = new URL(params[0]).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                return bitmap == null ? null : new ImageDetails(null, null, 0L, DrawableType.Bitmap, bitmap);
            } catch (Exception e) {
                return null;
            } finally {
                status = 3;
            }
        }
    }
}
