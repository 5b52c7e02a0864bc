// Stand-in for Firebase Remote Config, which Maven Central doesn't serve: the state of the last fetch.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigInfo {
    /** The time of the last successful fetch, or -1 when none succeeded. */
    long getFetchTimeMillis();
}
