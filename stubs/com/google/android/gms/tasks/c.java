// Stand-in for Play services tasks: the listener told when a task is cancelled.
package com.google.android.gms.tasks;

public interface c {
    void f();
}
