// Stand-in for the PayU base SDK's kind of fetched image.
package com.payu.base.models;

public enum DrawableType {
    PictureDrawable, Bitmap
}
