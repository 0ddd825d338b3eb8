// Stand-in for Firebase sessions' AndroidApplicationInfo; callers only hold and compare it.
package com.google.firebase.sessions;

public class AndroidApplicationInfo {
}
