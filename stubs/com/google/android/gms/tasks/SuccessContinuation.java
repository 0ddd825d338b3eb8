// Stand-in for Play services' SuccessContinuation: a step that turns a task's result into the next task.
package com.google.android.gms.tasks;

public interface SuccessContinuation<T, R> {
    Task<R> then(T result);
}
