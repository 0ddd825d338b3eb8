// Stand-in for Firebase Crashlytics' app settings data.
package com.google.firebase.crashlytics.internal.settings;

public class b {
}
