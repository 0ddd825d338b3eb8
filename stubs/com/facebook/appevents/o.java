// Stand-in for the Facebook SDK's app-events flush reason enum.
package com.facebook.appevents;

public enum o {
    TIMER
}
