// Stand-in for Firebase Remote Config's result of one fetch (not served by Maven Central).
package remoteconfig;

import java.util.Date;

public class FetchResult {
    /** 0: new configs came from the server; 2: the stored configs are still fresh and were used. */
    public final int status;
    private final Date fetchTime;
    private final Object fetchedConfigs;

    public FetchResult(Date fetchTime, int status, Object fetchedConfigs) {
        this.fetchTime = fetchTime;
        this.status = status;
        this.fetchedConfigs = fetchedConfigs;
    }

    public static FetchResult forLocalStorageUsed(Date fetchTime) {
        return new FetchResult(fetchTime, 2, null);
    }

    public Object getFetchedConfigs() {
        return fetchedConfigs;
    }
}
