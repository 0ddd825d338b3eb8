// Stand-in for the Facebook SDK's remote-service event type (obfuscated c).
package com.facebook.appevents.ondeviceprocessing;

public enum c {
    CUSTOM_APP_EVENTS
}
