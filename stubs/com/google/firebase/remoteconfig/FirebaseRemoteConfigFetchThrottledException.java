// Stand-in for Firebase Remote Config, which Maven Central doesn't serve: a fetch refused until the throttle ends.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigFetchThrottledException extends FirebaseRemoteConfigException {
    public FirebaseRemoteConfigFetchThrottledException(String message, long throttleEndTimeMillis) {
        super(message);
    }
}
