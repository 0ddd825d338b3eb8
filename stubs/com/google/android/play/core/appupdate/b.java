// Stand-in for the Play core task helpers and the cached update component.
package com.google.android.play.core.appupdate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.o;

import java.util.List;

public final class b {
    public static com.google.android.gms.auth.api.signin.internal.i a_2;

    // A task already complete with value.
    public static <T> o<T> j(T value) {
        o<T> task = new o<>();
        task.setResult(value);
        return task;
    }

    // A task that completes once every task given has.
    public static o<Void> s(List<? extends Task<?>> tasks) {
        o<Void> all = new o<>();
        int[] left = {tasks.size()};
        if (left[0] == 0) {
            all.setResult(null);
        }
        for (Task<?> task : tasks) {
            ((o<?>) task).a(done -> {
                if (--left[0] == 0) {
                    all.setResult(null);
                }
            });
        }
        return all;
    }
}
