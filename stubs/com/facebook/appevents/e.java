// Stand-in for the Facebook SDK's app event (obfuscated e); callers only hold it.
package com.facebook.appevents;

public class e {
}
