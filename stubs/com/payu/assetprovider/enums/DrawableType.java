// Stand-in for PayU Asset Provider's kinds of image.
package com.payu.assetprovider.enums;

public enum DrawableType {
    PictureDrawable, Bitmap
}
