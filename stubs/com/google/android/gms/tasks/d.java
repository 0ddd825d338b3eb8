// Stand-in for Play services tasks: the listener told when a task completes either way.
package com.google.android.gms.tasks;

public interface d {
    void onComplete(o<?> task);
}
