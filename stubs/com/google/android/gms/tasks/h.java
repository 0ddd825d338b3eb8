// Stand-in for Play services tasks: a step that turns a task's result into the next task.
package com.google.android.gms.tasks;

public interface h<T, R> {
    o<R> n(T result);
}
