/*
 * Mutable holder for one crash report: exception and app context objects, app and device
 * identifiers, session and install objects, an event tracker, a user agent and a build id. Every
 * field is public and stays null until assigned.
 */
package com.payu.crashlogger.request;

import com.facebook.internal.w;

public final class CrashRequestData {

    public CrashExceptionInfo exceptionInfo;
    public String appName;
    public CrashAppInfo crashContext;
    public String packageName;
    public String versionName;
    public String deviceModel;
    public w sessionConfig;
    public com.google.firebase.sessions.settings.SessionsSettings sessionSettings;
    public String osVersion;
    public com.google.android.play.core.appupdate.internal.i installInfo;
    public com.facebook.appevents.f eventTracker;
    public String userAgent;
    public String buildId;
}
