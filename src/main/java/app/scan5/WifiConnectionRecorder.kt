package app.scan5

import app.events.WifiEvent
import app.records.DummyConfig
import app.records.DummyFaker
import com.raizlabs.android.dbflow.structure.BaseModel
import java.util.concurrent.TimeUnit

/**
 * The Wi-Fi connection history, one WifiEvent row per connect or disconnect, kept for
 * WifiEvent.HISTORY_LIMIT_DAYS.
 */
object WifiConnectionRecorder {

    /** debug only: [DummyConfig.getCount] connect and disconnect rows of random networks at random times within the kept days. */
    fun generateDummy(config: DummyConfig) {
        val faker = DummyFaker()
        val dummies = ArrayList<BaseModel>()
        for (i in 0 until config.count) {
            val event = WifiEvent()
            event.timestamp = faker.date().past(WifiEvent.HISTORY_LIMIT_DAYS, TimeUnit.DAYS).time
            event.eventId = if (faker.bool().bool()) WifiEvent.WIFI_EVENT_CONNECTED else WifiEvent.WIFI_EVENT_DISCONNECTED
            event.ssid = faker.internet().domainWord()
            event.bssid = faker.internet().macAddress()
            dummies.add(event)
        }
        ModelBatchInserter().execute(dummies)
    }
}
