// Stand-in for Firebase Crashlytics' crash-time send step: holds the controller.
package com.google.firebase.crashlytics.internal.common;

public class j {
    public l e;
}
