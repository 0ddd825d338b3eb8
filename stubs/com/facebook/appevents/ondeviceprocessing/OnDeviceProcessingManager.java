// Stand-in for the Facebook SDK's OnDeviceProcessingManager; callers only name its class.
package com.facebook.appevents.ondeviceprocessing;

public final class OnDeviceProcessingManager {
}
