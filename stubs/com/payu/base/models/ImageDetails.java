// Stand-in for the PayU base SDK's fetched-image holder.
package com.payu.base.models;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class ImageDetails {
    // The fetched image; null when nothing was fetched.
    public Drawable image;
    public DrawableType drawableType;

    public ImageDetails() {
    }

    // A Bitmap is wrapped in a BitmapDrawable; any other non-Drawable leaves image null.
    public ImageDetails(DrawableType drawableType, Object image) {
        this.drawableType = drawableType;
        if (image instanceof Drawable) {
            this.image = (Drawable) image;
        } else if (image instanceof android.graphics.Bitmap) {
            this.image = new BitmapDrawable(null, (android.graphics.Bitmap) image);
        }
    }
}
