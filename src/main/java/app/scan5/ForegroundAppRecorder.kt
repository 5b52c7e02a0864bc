package app.scan5

import app.events.PackageEvent
import app.records.DummyConfig
import app.records.DummyFaker
import com.raizlabs.android.dbflow.structure.BaseModel
import java.util.concurrent.TimeUnit

/**
 * The app launch history, one PackageEvent row per app brought to the foreground or sent to the
 * background, kept for PackageEvent.HISTORY_LIMIT_DAYS.
 */
object ForegroundAppRecorder {

    /** debug only: [DummyConfig.getCount] launch rows of random packages at random times within the kept days. */
    fun generateDummy(config: DummyConfig) {
        val faker = DummyFaker()
        val dummies = ArrayList<BaseModel>()
        for (i in 0 until config.count) {
            val event = PackageEvent()
            event.timestamp = faker.date().past(PackageEvent.HISTORY_LIMIT_DAYS, TimeUnit.DAYS).time
            event.packageName = faker.packageNames().packageName()
            event.is_foreground = faker.bool().bool()
            dummies.add(event)
        }
        ModelBatchInserter().execute(dummies)
    }
}
