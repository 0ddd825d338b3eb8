// Stand-in for Firebase installations' registration status (obfuscated c).
package com.google.firebase.installations.local;

public enum c {
    ATTEMPT_MIGRATION,
    NOT_GENERATED,
    UNREGISTERED,
    REGISTERED,
    REGISTER_ERROR
}
