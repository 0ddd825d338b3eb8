// Stand-in for the Facebook SDK's app-events flush behaviour enum.
package com.facebook.appevents;

public enum l {
    AUTO,
    EXPLICIT_ONLY
}
