package app.scan5

import app.events.ActableItemEvent
import app.events.ActableItemEventTable
import com.raizlabs.android.dbflow.sql.language.SQLite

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

    private const val DAY_MILLIS = 24L * 60 * 60 * 1000
}
