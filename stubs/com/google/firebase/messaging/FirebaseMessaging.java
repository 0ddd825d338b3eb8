// Stand-in for Firebase messaging: hands the started app a registration token of its own.
package com.google.firebase.messaging;

import com.google.firebase.FirebaseApp;
import com.google.android.gms.tasks.Task;

import java.util.UUID;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private final FirebaseApp app;
    private String token;

    private FirebaseMessaging(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseMessaging getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseMessaging(app);
        }
        return instance;
    }

    public Task<String> getToken() {
        if (token == null) {
            // The token is made locally from the project id and a random UUID; real FCM tokens
            // come from its servers.
            token = app.getOptions().getProjectId() + ":" + UUID.randomUUID().toString().replace("-", "");
        }
        return com.google.android.play.core.appupdate.b.j(token);
    }
}
