// Stand-in for the Facebook SDK's settings-loaded listener.
package com.facebook.internal;

public interface f0 {
    void a(boolean loaded);
}
