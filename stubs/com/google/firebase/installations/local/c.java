// Stand-in for Firebase installations' registration status (obfuscated c).
package com.google.firebase.installations.local;

public enum c {
    REGISTERED
}
