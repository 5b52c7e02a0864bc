// Stand-in for the vendor connect SDK's not-initialized error (com.bd.android.connect), which Maven Central doesn't serve.
package com.bd.android.connect;

/** Thrown when a connect component is used before the SDK set it up. */
public class ConnectNotInitializedException extends Exception {
    public ConnectNotInitializedException(String message) {
        super(message);
    }
}
