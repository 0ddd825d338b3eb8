// Stand-in for the Facebook SDK's fetched app settings: the advanced-matching rules string.
package com.facebook.internal;

public final class x {
    public String j;
}
