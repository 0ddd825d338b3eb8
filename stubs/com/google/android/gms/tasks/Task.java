// Stand-in for Play services' Task: a result that arrives later, with its listeners.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task<T> {
    private boolean complete;
    private T result;
    private Exception exception;
    private final List<Runnable> listeners = new ArrayList<>();

    public synchronized void setResult(T value) {
        // Calling this again completes the task a second time; Play services throws instead.
        result = value;
        finish();
    }

    public synchronized void setException(Exception error) {
        exception = error;
        finish();
    }

    private void finish() {
        complete = true;
        for (Runnable listener : listeners) {
            listener.run();
        }
        listeners.clear();
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized T getResult() {
        // Returns the stored value even before completion or after a failure; Play services'
        // getResult throws IllegalStateException or RuntimeExecutionException in those cases.
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    // Adds a listener for the result, run on the executor.
    public synchronized Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
        return whenComplete(() -> {
            if (exception == null) {
                executor.execute(() -> listener.onSuccess(result));
            }
        });
    }

    // Adds a listener for completion, run on the main thread.
    public synchronized Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        return whenComplete(() -> TaskExecutors.MAIN_THREAD.execute(() -> listener.onComplete(this)));
    }

    private Task<T> whenComplete(Runnable listener) {
        if (complete) {
            listener.run();
        } else {
            listeners.add(listener);
        }
        return this;
    }
}
