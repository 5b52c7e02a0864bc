// Stand-in for the vendor connect SDK's error (com.bd.android.connect), which Maven Central doesn't serve.
package com.bd.android.connect;

/** A connect call that failed. */
public class ConnectException extends Exception {
    public ConnectException(String message) {
        super(message);
    }
}
