// Stand-in for a merged runnable (obfuscated appcompat.app.q) chosen by kind. Kind 28 hands a fetched
// image to its listener as ImageFetchCallback's mode 1 does; other kinds have no known work here.
package androidx.appcompat.app;

import com.payu.assetprovider.model.ImageDetails;
import com.payu.base.listeners.OnFetchImageListener;
import com.payu.checkoutpro.layers.ImageFetchCallback;

public final class q implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public q(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (kind == 28) {
            new ImageFetchCallback((OnFetchImageListener) target, 1).onBitmapReceived(null, (ImageDetails) argument);
        }
    }
}
