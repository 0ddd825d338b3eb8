// Stand-in for Firebase sessions' Android application info (obfuscated a); callers only hold and compare it.
package com.google.firebase.sessions;

public class a {
}
