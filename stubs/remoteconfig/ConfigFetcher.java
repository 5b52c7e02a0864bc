// Stand-in for Firebase Remote Config's fetch handler (not served by Maven Central): no config server is reached, so every fetch fails and the app's XML defaults stay.
package remoteconfig;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.util.Date;
import java.util.concurrent.Executor;

public class ConfigFetcher {
    public static final int[] LOOKUP_TABLE = new int[0];
    public static final int[] statusCodes = LOOKUP_TABLE;

    public final Clock clock = DefaultClock.getInstance();
    public final ConfigCache cache;
    public final ConfigStore configStore = new ConfigStore();
    public final Executor executor;
    public final FirebaseInstallationsApi firebaseInstallations;

    public ConfigFetcher(ConfigCache cache, FirebaseInstallationsApi firebaseInstallations, Executor executor) {
        this.cache = cache;
        this.firebaseInstallations = firebaseInstallations;
        this.executor = executor;
    }

    public FetchResult fetch(String installationId, String authToken, Date fetchTime) throws FirebaseRemoteConfigException {
        throw new FirebaseRemoteConfigClientException("The config server can't be reached.");
    }
}
