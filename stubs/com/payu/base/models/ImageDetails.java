// Stand-in for the PayU base SDK's fetched-image holder.
package com.payu.base.models;

import android.graphics.drawable.Drawable;

public class ImageDetails {
    // The fetched image; null when nothing was fetched.
    public Drawable image;
}
