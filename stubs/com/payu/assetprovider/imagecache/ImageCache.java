// Stand-in for PayU Asset Provider's in-memory image cache, keyed by URL.
package com.payu.assetprovider.imagecache;

import com.payu.assetprovider.model.ImageDetails;

import java.util.HashMap;

public final class ImageCache {
    public static final HashMap<String, ImageDetails> cache = new HashMap<>();
}
