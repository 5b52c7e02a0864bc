// Stand-in for Firebase Performance Monitoring, which Maven Central doesn't serve: the connection is returned as is, unmeasured.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
