// Stand-in for the Facebook SDK's on-device event processor (obfuscated a); callers only name its class.
package com.facebook.appevents.ondeviceprocessing;

public final class a {
}
