// Stand-in for Firebase Crashlytics' controller; no crash reports are kept or sent here.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;
import java.util.concurrent.Executor;

public class l {
    public ReportManager m = new ReportManager();
    public Worker e_2 = new Worker();

    /** Pending report-log work: none, so a task already complete. */
    public static Task<Void> a(l controller) {
        return done();
    }

    static Task<Void> done() {
        return com.google.android.play.core.appupdate.b.j(null);
    }

    public static class ReportManager {
        /** Sends stored reports: there are none, so a task already complete. */
        public Task<Void> a0(String sessionId, Executor executor) {
            return done();
        }
    }

    public static class Worker {
        public Executor a = Runnable::run;
    }
}
