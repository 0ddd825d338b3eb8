// Stand-in for PayU Asset Provider's per-URL lists of callbacks waiting for an image.
package com.payu.assetprovider.completionmanager;

import com.payu.assetprovider.BitmapCallback;

import java.util.ArrayList;
import java.util.HashMap;

public final class CompletionManager {
    public static final HashMap<String, ArrayList<BitmapCallback>> callbacks = new HashMap<>();
}
