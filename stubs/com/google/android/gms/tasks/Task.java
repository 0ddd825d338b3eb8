// Stand-in for Play services tasks: the type of a pending result; o carries the work.
package com.google.android.gms.tasks;

public abstract class Task<T> {
    public abstract boolean isSuccessful();

    public abstract T getResult();
}
