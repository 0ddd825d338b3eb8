// Stand-in for Firebase sessions' SessionsSettings; callers only hold it.
package com.google.firebase.sessions.settings;

public class SessionsSettings {
}
