package app.analytics5

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.InternalAppEventsLogger
import kotlin.random.Random

class GpsEventLogger(context: Context) {

    @JvmField
    val logger = InternalAppEventsLogger(context)

    fun log(eventName: String?, bundle: Bundle?) {
        // Needs a sampled process (about 1 in 10,000), a non-null name and "gps" in the name.
        if (sampled && eventName != null) {
            if (eventName.contains("gps")) {
                logger.logEventImplicitly(eventName, bundle)
            }
        }
    }

    companion object {
        // Decided once per process: only a small sample of sessions logs these events.
        @JvmField
        val sampled = (Random.Default.nextDouble() <= 0.0001)
    }
}
