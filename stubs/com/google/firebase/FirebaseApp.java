// Stand-in for the Firebase app: the one started from the store's config, found again later.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    private static FirebaseApp instance;

    private final FirebaseOptions options;

    private FirebaseApp(FirebaseOptions options) {
        this.options = options;
    }

    public static synchronized FirebaseApp initializeApp(Context context, FirebaseOptions options) {
        // Silently replaces any earlier app, where Firebase throws when the default app already
        // exists.
        instance = new FirebaseApp(options);
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        }
        return instance;
    }

    public FirebaseOptions getOptions() {
        return options;
    }
}
