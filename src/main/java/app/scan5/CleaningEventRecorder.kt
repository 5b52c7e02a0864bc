package app.scan5

import app.events.GenericEvent
import sysinfo.db.TimestampModel
import app.records.DummyConfig
import app.records.DummyFaker
import com.raizlabs.android.dbflow.structure.BaseModel
import java.util.concurrent.TimeUnit

/**
 * The other history: GenericEvent rows of an item id, two numbers and a free text.
 */
object CleaningEventRecorder {

    /** debug only: [DummyConfig.getCount] rows of random items at random times within the last year. */
    fun generateDummy(config: DummyConfig) {
        val faker = DummyFaker()
        val dummies = ArrayList<BaseModel>()
        for (i in 0 until config.count) {
            val event = GenericEvent()
            event.timestamp = faker.date().past(TimestampModel.HISTORY_LIMIT_DAYS, TimeUnit.DAYS).time
            event.id = faker.app().name()
            event.primary = faker.number().randomNumber()
            event.secondary = faker.number().randomNumber()
            event.misc = faker.lorem().word()
            dummies.add(event)
        }
        ModelBatchInserter().execute(dummies)
    }
}
