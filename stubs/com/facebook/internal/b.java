// Stand-in for the Facebook SDK's attribution identifiers: the limit-tracking flag.
package com.facebook.internal;

public final class b {
    public boolean e;
}
