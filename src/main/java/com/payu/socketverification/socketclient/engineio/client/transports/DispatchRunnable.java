/*
 * Runs one of several unrelated jobs, picked by kind and fed by context and payload objects whose
 * types each kind requires. Kinds 0 and 1 pause an engine transport: kind 1 counts pending polling
 * and writing, registers PauseCountListener instances on the transport, and runs a kind 0 runnable
 * once that count reaches zero, which marks the transport paused and calls back. Kinds 2 and 3
 * turn XHR failures into error events. Kind 4 finishes opening a WebSocketTransport from response
 * headers posted by ListenerAdapter. Kind 5 closes a UPI activity with a result, and the remaining
 * kinds resume coroutines.
 */
package com.payu.socketverification.socketclient.engineio.client.transports;

import android.content.Intent;

import androidx.core.app.t;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.cloudmessaging.n;
import com.payu.otpassist.javascriptinterface.CallbackRunnable;
import com.payu.socketverification.socketclient.engineio.client.ReadyState;
import com.payu.upisdk.upi.UpiSdkImplementation;

import java.util.TreeMap;
import java.util.logging.Logger;

/**
 * Runnable whose work is chosen by {@code kind}.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Its type depends on kind: for 0 another DispatchRunnable whose own context is a
     * CallbackRunnable, for 2 and 3 an XhrTransport, for 4 a ListenerAdapter targeting a
     * WebSocketTransport, for 5 a UpiSdkImplementation, and for any kind outside 0 to 6 a
     * Throwable.
     */
    public final Object context;
    public final Object payload;
    /**
     * Selects the branch of run: 0 through 6 have their own cases, and every other value, negative
     * ones included, resumes a continuation with a failure.
     */
    public final int kind;

    public DispatchRunnable(Object obj, int kind, Object payload) {
        this.context = obj;
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Sets the same fields as the other constructor with the arguments in a different order; the
     * boolean is not stored.
     */
    public DispatchRunnable(Object payload, Object obj, int kind, boolean unusedFlag) {
        this.kind = kind;
        this.payload = payload;
        this.context = obj;
    }

    @Override
    public final void run() {
        Exception exception = null;
        switch(kind){
            case 0:
                EngineTransport.logger.fine("paused");
                EngineTransport transport = (EngineTransport) payload;
                // The context here is the kind 1 runnable that created this one, and that
                // runnable's own context must be a CallbackRunnable; the callback runs only after
                // the state is PAUSED.
                transport.readyState = ReadyState.PAUSED;
                ((CallbackRunnable) ((DispatchRunnable) context).context).run();
                break;
            case 1:
                EngineTransport transporter = (EngineTransport) payload;
                transporter.readyState = ReadyState.PAUSED;
                // The pause step gets this runnable as context so it can reach this runnable's
                // CallbackRunnable context, and gets the same transport as payload.
                DispatchRunnable dispatchRunnable = new DispatchRunnable(this, 0, transporter);
                // Number of pending operations that must finish before pausing
                final int[] total = {0};
                // Example: polling and not writable gives a count of 2, so the pause step runs
                // only after both pollComplete and drain have fired; with neither pending it runs
                // at once on this thread.
                if (transporter.polling || !transporter.writable) {
                    if (transporter.polling) {
                        EngineTransport.logger.fine("we are currently polling - waiting to pause");
                        total[0] += 1;
                        transporter.once("pollComplete", new PauseCountListener(total,dispatchRunnable,0));
                    }
                    if (!transporter.writable) {
                        EngineTransport.logger.fine("we are currently writing - waiting to pause");
                        total[0] += 1;
                        transporter.once("drain", new PauseCountListener(total,dispatchRunnable,1));
                    }
                } else {
                    dispatchRunnable.run();
                }
                break;
            case 2:
                Object[] args = ((Object[]) payload);
                // Only an Exception in the first argument is kept; with no arguments or another
                // type, the error is wrapped with a null cause, and the message tells post
                // failures apart from poll failures in case 3.
                if (args.length > 0 && args[0] instanceof Exception) {
                    exception = (Exception) args[0];
                }
                t emitter = ((XhrTransport) context).emitter;
                Logger socketLogger = EngineSocket.logger;
                emitter.j("error", new n("xhr post error", exception));
                break;
            case 3:
                args = ((Object[]) payload);
                if (args.length > 0 && args[0] instanceof Exception) {
                    exception = (Exception) args[0];
                }
                emitter = ((XhrTransport) context).emitter;
                socketLogger = EngineSocket.logger;
                emitter.j("error", new n("xhr poll error", exception));
                break;
            case 4:
                TreeMap headerMap =(TreeMap) payload;
                // The adapter's target is the transport that created it with kind 0.
                WebSocketTransport parent = (WebSocketTransport) ((ListenerAdapter)context).target;
                parent.emit("responseHeaders", headerMap);
                // State and writability are set before open is emitted, so open listeners see an
                // open, writable transport; responseHeaders goes out first, while the state is
                // still unchanged.
                parent.readyState = ReadyState.OPEN;
                parent.writable = true;
                parent.emit("open");
                break;
            case 5:
                UpiSdkImplementation upsSdkImplementation = (UpiSdkImplementation) context;
                FragmentActivity activity = upsSdkImplementation.activity;
                // Nothing happens once the activity is finishing or destroyed, and the same check
                // is repeated right before finish.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                Intent intent = new Intent();
                // The payload string is stored under the key read from the cb_result string
                // resource.
                intent.putExtra(activity.getString(com.payu.upisdk.R.string.cb_result), (String) payload);
                // 0 is the value of Activity.RESULT_CANCELED, so the caller receives a cancelled
                // result that carries the payload.
                activity.setResult(0, intent);
                upsSdkImplementation.paymentParams.setPaymentType("none");
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                activity.finish();
                break;
            case 6:
                kotlinx.coroutines.g coroutine = (kotlinx.coroutines.g) payload;
                coroutine.B((kotlinx.coroutines.android.c) context);
                break;
            default:
                // The payload must be a Continuation and the context a Throwable; the continuation
                // is resumed through its interceptor with a failed Result, so the suspended caller
                // sees that throwable thrown.
                final kotlin.coroutines.Continuation call = (kotlin.coroutines.Continuation) payload;
                final kotlin.coroutines.Continuation continuation = kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(call);
                Throwable th = (Throwable) context;
                Object failure = kotlin.ResultKt.createFailure(th);
                continuation.resumeWith(failure);
                break;
        }
    }
}
