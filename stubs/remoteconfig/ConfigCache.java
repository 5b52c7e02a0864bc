// Stand-in for Firebase Remote Config's fetch metadata store (not served by Maven Central), kept in SharedPreferences.
package remoteconfig;

import android.content.SharedPreferences;

import java.util.Date;

public class ConfigCache {
    /** The date that stands for "never fetched". */
    public static final Date defaultDate = new Date(-1L);

    public final SharedPreferences prefs;

    public ConfigCache(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public Metadata getMetadata() {
        synchronized (this) {
            return new Metadata(new Date(prefs.getLong("throttle_end_time_in_millis", -1L)));
        }
    }

    public static class Metadata {
        /** Fetches are refused before this date. */
        public final Date throttleEnd;

        public Metadata(Date throttleEnd) {
            this.throttleEnd = throttleEnd;
        }
    }
}
