// Stand-in for Firebase sessions' settings (obfuscated settings.a); callers only hold it.
package com.google.firebase.sessions.settings;

public class a {
}
