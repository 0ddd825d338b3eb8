// Stand-in for Firebase sessions' log environment value (obfuscated q); callers only hold it.
package com.google.firebase.sessions;

public class q {
}
