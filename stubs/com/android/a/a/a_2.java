// Stand-in for the legacy Play in-app billing service interface (obfuscated as com.android.a.a), which Maven Central doesn't serve: the calls its caller makes (names as the caller uses them).
package com.android.a.a;

import android.os.Bundle;
import android.os.RemoteException;

public interface a_2 {
    /** Asks for a purchase intent for one item. */
    Bundle a(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;

    /** Lists the items the user owns. */
    Bundle a(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;

    /** Consumes a purchase; returns the response code. */
    int b(int apiVersion, String packageName, String purchaseToken) throws RemoteException;
}
