package app.scan5

import app.events.ActableItemEvent
import app.events.ActableItemEventTable
import app.records.DummyFaker
import com.raizlabs.android.dbflow.structure.BaseModel
import com.raizlabs.android.dbflow.sql.language.SQLite
import java.util.concurrent.TimeUnit

/**
 * The actions the user started, by item name, one ActableItemEvent row each, kept for
 * ActableItemEvent.HISTORY_LIMIT_DAYS.
 */
object ActableItemRecorder {

    fun record(itemName: String) {
        val now = System.currentTimeMillis()
        SQLite.delete(ActableItemEvent::class.java)
            .where(ActableItemEventTable.timestamp.lessThan(now - ActableItemEvent.HISTORY_LIMIT_DAYS * DAY_MILLIS))
            .execute()
        val event = ActableItemEvent()
        event.timestamp = now
        event.actableItem = itemName
        event.save()
    }

    fun isRecordedInTimeRange(itemName: String, from: Long, to: Long): Boolean =
        SQLite.selectCountOf().from(ActableItemEvent::class.java)
            .where(ActableItemEventTable.actable_item.eq(itemName))
            .and(ActableItemEventTable.timestamp.greaterThanOrEq(from))
            .and(ActableItemEventTable.timestamp.lessThanOrEq(to))
            .hasData()

    /** debug only: how many rows to generate, and the item names they are picked from. */
    class ActableOptions(val count: Long, val items: Array<String>)

    /** debug only: [ActableOptions.count] rows of items picked from [ActableOptions.items] at random times within the kept days. */
    fun generateDummy(options: ActableOptions) {
        val faker = DummyFaker()
        val dummies = ArrayList<BaseModel>()
        for (i in 0 until options.count) {
            val event = ActableItemEvent()
            event.timestamp = faker.date().past(ActableItemEvent.HISTORY_LIMIT_DAYS, TimeUnit.DAYS).time
            event.actableItem = options.items[faker.number().numberBetween(0, options.items.size)]
            dummies.add(event)
        }
        ModelBatchInserter().execute(dummies)
    }

    private const val DAY_MILLIS = 24L * 60 * 60 * 1000
}
