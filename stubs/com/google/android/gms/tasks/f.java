// Stand-in for Play services tasks: the listener told of a task's result.
package com.google.android.gms.tasks;

public interface f<T> {
    void onSuccess(T result);
}
