// Stand-in for PayU Asset Provider's callback for a fetched image.
package com.payu.assetprovider;

import com.payu.assetprovider.model.ImageDetails;

public interface BitmapCallback {
    void onBitmapReceived(String url, ImageDetails imageDetails);
}
