// Stand-in for the Play Install Referrer library's InstallReferrerClient: the referrer, and ending the connection.
package com.android.installreferrer.api;

import android.os.RemoteException;

public abstract class InstallReferrerClient {
    public abstract ReferrerDetails getInstallReferrer() throws RemoteException;

    public abstract void endConnection();
}
