// Stand-in for Play services tasks: the listener told when a task fails.
package com.google.android.gms.tasks;

public interface e {
    void o(Exception exception);
}
