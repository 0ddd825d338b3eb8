/*
 * Routes callbacks from several listener interfaces, and an HTTP body converter, onto one target
 * object whose type depends on the method called and, for images, on kind. Socket and UPI results
 * go to a PaymentResponseUpiSdkFragment, eligibility results go to a VerificationResultListener,
 * and images go to one of several views or to a PaymentViewModel. Converted bodies pass through a
 * wrapped Converter. For a WebSocketTransport built with kind 0, dispatchHeaders gathers the
 * handshake response headers and hands them to a kind 4 DispatchRunnable on ExecutorThread, which
 * marks the transport open.
 */
package com.payu.socketverification.socketclient.engineio.client.transports;

import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.measurement.internal.o0;
import com.payu.base.listeners.OnFetchImageListener;
import com.payu.base.listeners.VerifyServiceListener;
import com.payu.base.models.ApiResponse;
import com.payu.base.models.ImageDetails;
import com.payu.socketverification.interfaces.PayUSocketEventListener;
import com.payu.socketverification.socketclient.thread.ExecutorThread;
import com.payu.ui.R;
import com.payu.ui.model.listeners.VerificationResultListener;
import com.payu.ui.model.models.VerificationResult;
import com.payu.ui.model.utils.ImageViewUtils;
import com.payu.ui.view.customViews.BottomSheetBuilder;
import com.payu.ui.view.fragments.ImageHolderFragment;
import com.payu.ui.view.fragments.otp.OlwFragment;
import com.payu.ui.viewmodel.PaymentViewModel;
import com.payu.upisdk.upiintent.PaymentResponseUpiSdkFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class ListenerAdapter implements OnFetchImageListener, VerifyServiceListener, PayUSocketEventListener, Converter {
    /**
     * Never reassigned; each method casts it to the type it expects, so a mismatched target fails
     * with ClassCastException only when that method is called.
     */
    public final Object target;
    /**
     * Only onImageGenerated reads it: 1 to 4 pick a view holder and any other value picks the view
     * model; the no-argument constructor sets 8.
     */
    public final int kind;

    public ListenerAdapter(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * The target becomes an o0 built over the shared TaskRunner instance; the TimeUnit local is
     * not read.
     */
    public ListenerAdapter() {
        kind=8;
        TimeUnit unit = TimeUnit.MINUTES;
        o0 runner = new o0(okhttp3.internal.concurrent.TaskRunner.INSTANCE);
        this.target=runner;
    }

    @Override
    public final Object convert(Object responseBody) throws java.io.IOException {
        ResponseBody body = (ResponseBody) responseBody;
        // The delegate's result is wrapped, so a null conversion comes back as an empty Optional
        // rather than null.
        return Optional.ofNullable(((Converter) this.target).convert(body));
    }

    public void dispatchHeaders(Response response) {
        Headers responseHeaders = response.headers();
        Map<String, List<String>> headers = new TreeMap<String, List<String>>(String.CASE_INSENSITIVE_ORDER);
        for (int i = 0, size = responseHeaders.size(); i < size; i++) {
            String field = responseHeaders.name(i).toLowerCase(Locale.US);
            // Repeated names collect into one list in response order: two Set-Cookie lines with
            // values a and b give set-cookie mapped to [a, b].
            List<String> values = headers.get(field);
            if (values == null) {
                values = new ArrayList<String>(2);
                headers.put(field, values);
            }
            values.add(responseHeaders.value(i));
        }
        // The open step runs on the executor thread rather than the caller's, and it finds the
        // transport through this adapter's target.
        ExecutorThread.execute(new DispatchRunnable(this, 4, headers));
    }

    @Override
    public void eligibilityDetails(ApiResponse apiResponse) {
        VerificationResult verificationResult = null;
        Boolean status = apiResponse.getStatus();
        // With a null status no result is built and the listener is never called; otherwise the
        // status and both messages are passed through.
        if (status != null) {
            verificationResult = new VerificationResult(status.booleanValue(), apiResponse.getErrorMessage(), apiResponse.getSuccessMessage());
        }
        if (verificationResult != null) {
            ((VerificationResultListener) target).onResult(verificationResult);
        }
    }

    /**
     * Like getSocketResult, onSocketCreated and transactionCancelled, this only forwards to the
     * target fragment.
     */
    @Override
    public void errorReceived(int resultCode, String resultMessage) {
         {
            ((PaymentResponseUpiSdkFragment) target).errorReceived(resultCode, resultMessage);
        }
    }

    @Override
    public void getSocketResult(String status, String txnid,String paymentType, boolean isVerified) {
         {
            ((PaymentResponseUpiSdkFragment) target).getSocketResult(status, txnid,paymentType, isVerified);
        }
    }

    @Override
    public void onImageGenerated(ImageDetails imageDetails) {
        switch (kind) {
            case 1:
                {
                    View view = (View) target;
                    // A null root view leaves imageView null, and that null is what setImage
                    // receives.
                    ImageView imageView = view == null ? null : (ImageView) view.findViewById(R.id.ivBank);
                    ImageViewUtils.INSTANCE.setImage(imageView, imageDetails);
                }
                break;
            case 2:
                {
                    ImageViewUtils.INSTANCE.setImage(((BottomSheetBuilder) target).imageView, imageDetails);
                }
                break;
            case 3:
                {
                    ImageViewUtils.INSTANCE.setImage(((ImageHolderFragment) target).imageView, imageDetails);
                }
                break;
            case 4:
                {
                    ImageViewUtils.INSTANCE.setImage(((OlwFragment) target).imageView, imageDetails);
                }
                break;
            // Kind 0 and any value outside 1 to 4 post the details to the view model's LiveData;
            // setValue is the LiveData update meant for the main thread.
            default:
                {
                    ((PaymentViewModel) target).imageDetailsLiveData.setValue(imageDetails);
                }
        }
    }

    @Override
    public void onSocketCreated() {
        ((PaymentResponseUpiSdkFragment) target).onSocketCreated();
    }

    @Override
    public void transactionCancelled() {
        ((PaymentResponseUpiSdkFragment) target).transactionCancelled();
    }
}
