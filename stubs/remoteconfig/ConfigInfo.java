// Stand-in for Firebase Remote Config's info of the last fetch (not served by Maven Central): the time of the last successful fetch, or -1.
package remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo;

public class ConfigInfo implements FirebaseRemoteConfigInfo {
    private final long fetchTimeMillis;

    public ConfigInfo(long fetchTimeMillis) {
        this.fetchTimeMillis = fetchTimeMillis;
    }

    @Override
    public long getFetchTimeMillis() {
        return fetchTimeMillis;
    }
}
