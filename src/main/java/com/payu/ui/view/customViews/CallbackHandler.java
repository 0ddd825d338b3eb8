/*
 * Serves several unrelated callback roles from one class; kind and the runtime type of target
 * decide which role applies. Back presses hand the FragmentModel's fragment to the api layer. The
 * retrofit2.f and retrofit2.g methods treat target as a Type or as a coroutine continuation. Image
 * callbacks pick a destination by kind. Every method casts target without checking, so each
 * instance must be built with the target type that the called methods expect.
 */
package com.payu.ui.view.customViews;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.a0;

import com.payu.base.listeners.OnFetchImageListener;
import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.ImageDetails;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.model.listeners.HandleBackPress;
import com.payu.ui.model.models.FragmentModel;
import com.payu.ui.model.utils.ImageViewUtils;
import com.payu.ui.view.fragments.otp.OlwFragment;
import com.payu.ui.viewmodel.ImageViewModel;
import com.payu.ui.viewmodel.PaymentViewModel;

import java.lang.reflect.Type;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;
import retrofit2.x;

public final class CallbackHandler implements HandleBackPress, OnFetchImageListener, retrofit2.f, retrofit2.g {
    /**
     * Only onImageGenerated reads kind; the thread-factory constructor sets it to 5.
     */
    public final int kind;
    public final Object target;

    public CallbackHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.payu.ui.model.listeners.HandleBackPress
    public void onBackPressed() {
        // target must be a FragmentModel here. A null fragment, or a missing api layer, makes the
        // back press do nothing.
        Fragment fragment = ((FragmentModel) this.target).getFragment();
        if (fragment != null) {
            SdkUiInitializer sdkUiInitializer = SdkUiInitializer.INSTANCE;
            BaseApiLayer apiLayer = sdkUiInitializer.getApiLayer();
            if (apiLayer != null) {
                apiLayer.onBackPressed(fragment);
            }
        }
    }

    @Override // retrofit2.f
    public Type a() {
        // Returns target cast to Type, so instances used through this method must have been built
        // with a Type.
        return (Type) this.target;
    }

    @Override // retrofit2.f
    public Object b(x call) {
        retrofit2.i result = new retrofit2.i(call);
        call.n(new retrofit2.h(0, result));
        return result;
    }

    @Override // retrofit2.g
    public void h(retrofit2.d call, Response response) {
        kotlinx.coroutines.g continuation = (kotlinx.coroutines.g) this.target;
        // A successful response resumes the continuation with the body as its value. Any other
        // response is wrapped in a0 and resumed as a failure Result, so the suspended caller sees
        // it thrown.
        if (response.isSuccessful()) {
            Object body = response.body();
            continuation.resumeWith(body);
            return;
        }
        a0 exception = new a0(response);
        continuation.resumeWith(kotlin.ResultKt.createFailure(exception));
    }

    /**
     * Transport failures resume the continuation with the throwable as a failure Result, so the
     * suspended coroutine sees it thrown.
     */
    @Override // retrofit2.g
    public void j(retrofit2.d call, Throwable throwable) {
        ((kotlinx.coroutines.g) this.target).resumeWith(kotlin.ResultKt.createFailure(throwable));
    }

    @Override // com.payu.base.listeners.OnFetchImageListener
    public void onImageGenerated(ImageDetails imageDetails) {
        // Kind 2 sets the image on the OlwFragment's imageView through ImageViewUtils. Kind 3
        // posts it to PaymentViewModel.imageDetails. Every other kind posts it to
        // ImageViewModel.imageDetails.
        switch (this.kind) {
            case 2:
                ImageViewUtils.INSTANCE.setImage(((OlwFragment) this.target).imageView, imageDetails);
                return;
            case 3:
                ((PaymentViewModel) this.target).imageDetails.setValue(imageDetails);
                return;
            default:
                ((ImageViewModel) this.target).imageDetails.setValue(imageDetails);
                return;
        }
    }

    /**
     * These settings make a cached pool. It keeps no core threads and has no cap, and with the
     * SynchronousQueue each task goes straight to an idle thread or a new one. Idle threads end
     * after 60 seconds.
     */
    public CallbackHandler(java.util.concurrent.ThreadFactory threadFactory) {
        this.kind = 5;
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }
}
