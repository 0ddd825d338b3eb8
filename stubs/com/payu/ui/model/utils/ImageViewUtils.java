// Stand-in for PayU UI's helper that shows a fetched image in an ImageView.
package com.payu.ui.model.utils;

import android.widget.ImageView;

import com.payu.base.models.ImageDetails;

public final class ImageViewUtils {
    public static ImageViewUtils INSTANCE = new ImageViewUtils();

    // A null view or a details without an image leaves the view as it is.
    public static void setImage(ImageView view, ImageDetails details) {
        if (view != null && details != null && details.image != null) {
            view.setImageDrawable(details.image);
        }
    }
}
