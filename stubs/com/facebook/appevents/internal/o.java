// Stand-in for the Facebook SDK's source-application info: calling package and app-link flag.
package com.facebook.appevents.internal;

public final class o {
    public String a;
    public boolean b;

    public o(String callingApplicationPackage, int unused, boolean openedByApplink) {
        this.a = callingApplicationPackage;
        this.b = openedByApplink;
    }
}
