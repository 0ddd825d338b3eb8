// Stand-in for the Facebook SDK's AppEvent; callers only hold it.
package com.facebook.appevents;

public class AppEvent {
}
