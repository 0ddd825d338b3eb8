// Stand-in for the Play install referrer client: the referrer, and ending the connection.
package com.android.installreferrer.api;

import android.os.RemoteException;

public abstract class b {
    public abstract ReferrerDetails b() throws RemoteException;

    public abstract void a();
}
