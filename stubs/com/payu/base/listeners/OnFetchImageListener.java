// Stand-in for the PayU base SDK's listener told when an image has been fetched.
package com.payu.base.listeners;

import com.payu.base.models.ImageDetails;

public interface OnFetchImageListener {
    void onImageGenerated(ImageDetails details);
}
