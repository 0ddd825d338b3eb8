/*
 * Bridges the asset provider's bitmap callback to an OnFetchImageListener, with the mode given at
 * construction choosing the delivery path. Mode 0 posts the listener and details to the main
 * thread's looper. Mode 1 delivers only when both image and drawable type are present, and any
 * other mode delivers with no checks. Direct delivery maps the asset-provider DrawableType onto
 * the base-model DrawableType and wraps it with the image in a new base-model ImageDetails.
 */
package com.payu.checkoutpro.layers;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.q;
import androidx.fragment.app.a0;

import com.payu.assetprovider.BitmapCallback;
import com.payu.assetprovider.enums.DrawableType;
import com.payu.assetprovider.model.ImageDetails;
import com.payu.base.listeners.OnFetchImageListener;
import com.payu.india.Model.HashBuilder;

public final class ImageFetchCallback implements BitmapCallback {
    // Selects how the received image is delivered to the listener.
    public final int mode;

    public ImageFetchCallback(OnFetchImageListener onFetchImageListener, int mode) {
        this.mode = mode;
        this.listener = onFetchImageListener;
    }

    public final OnFetchImageListener listener;

    @Override
    public final void onBitmapReceived(String url, ImageDetails imageDetails) {
        OnFetchImageListener listener = this.listener;
        switch (this.mode) {
            case 0:
                // Posting always queues the q task, so it runs on the main thread after this
                // method returns, even when called from the main thread.
                new Handler(Looper.getMainLooper()).post(new q(listener, 28, imageDetails));
                break;
            case 1:
                // If the image or type is missing, this mode makes no listener call at all and the
                // result is dropped.
                if (imageDetails.getImage() != null && imageDetails.getDrawableType() != null) {
                    HashBuilder hashBuilder = com.payu.checkoutpro.utils.CommonUtils.hashBuilder;
                    DrawableType drawableType = imageDetails.getDrawableType();
                    com.payu.base.models.DrawableType type;

                    switch (drawableType) {
                        case PictureDrawable:
                            type = com.payu.base.models.DrawableType.PictureDrawable;
                            break;
                        case Bitmap:
                            type = com.payu.base.models.DrawableType.Bitmap;
                            break;
                        default:
                            // Any other constant of the asset-provider enum reaches this branch
                            // and throws a0 instead of delivering.
                            throw new a0();
                    }
                    Object image2 = imageDetails.getImage();

                    // The listener runs on whichever thread invoked onBitmapReceived, unlike mode
                    // 0.
                    listener.onImageGenerated(new com.payu.base.models.ImageDetails(type, image2));
                }
                break;
            default: {
                HashBuilder hashBuilder = com.payu.checkoutpro.utils.CommonUtils.hashBuilder;
                // No null checks here: a null drawable type makes the switch throw
                // NullPointerException, while a null image is passed on as is.
                DrawableType drawableType = imageDetails.getDrawableType();
                com.payu.base.models.DrawableType type;

                switch (drawableType) {
                    case PictureDrawable:
                        type = com.payu.base.models.DrawableType.PictureDrawable;
                        break;
                    case Bitmap:
                        type = com.payu.base.models.DrawableType.Bitmap;
                        break;
                    default:
                        throw new a0();
                }

                listener.onImageGenerated(new com.payu.base.models.ImageDetails(type, imageDetails.getImage()));
                break;
            }
        }
    }
}
