/*
 * Hides the loading views when the animation it listens to ends, by calling hideLoadingViews on
 * the activity held by the given MainWebViewClient. Start and repeat do nothing, and
 * onAnimationEnd acts the same for every kind value.
 */
package androidx.swiperefreshlayout.widget;

import android.view.animation.Animation;

import com.ixtator.meatsbhavan.ui.MainWebViewClient;

/**
 * kind 2 hides the splash and shows the WebView once the splash has faded out.
 */
public final class SplashFadeOutListener implements Animation.AnimationListener {
    public final int kind;

    public final MainWebViewClient client;

    public SplashFadeOutListener(int kind, MainWebViewClient client) {
        this.kind = kind;
        this.client = client;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        client.activity.hideLoadingViews();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
