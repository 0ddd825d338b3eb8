// Stand-in for Firebase sessions' LogEnvironment; callers only hold it.
package com.google.firebase.sessions;

public class LogEnvironment {
}
