package app.scan5

import app.events.NotificationEvent
import app.events.NotificationEventAdapter
import app.records.DummyConfig
import app.records.DummyFaker
import app.scan3.EventType
import com.raizlabs.android.dbflow.structure.BaseModel
import com.raizlabs.android.dbflow.sql.language.SQLite
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * The notifications shown, one NotificationEvent row each, kept for NotificationEvent.HISTORY_LIMIT_DAYS.
 */
object NotificationRecorder {

    fun record(type: EventType) {
        val now = System.currentTimeMillis()
        SQLite.delete(NotificationEvent::class.java)
            .where(NotificationEventAdapter.timestamp.lessThan(now - NotificationEvent.HISTORY_LIMIT_DAYS * DAY_MILLIS))
            .execute()
        val event = NotificationEvent()
        event.timestamp = now
        event.notificationId = type.id
        event.save()
    }

    fun isRecordedInTimeRange(type: EventType, from: Long, to: Long): Boolean =
        SQLite.selectCountOf().from(NotificationEvent::class.java)
            .where(NotificationEventAdapter.notification_id.eq(type.id))
            .and(NotificationEventAdapter.timestamp.greaterThanOrEq(from))
            .and(NotificationEventAdapter.timestamp.lessThanOrEq(to))
            .hasData()

    /** Time of the last notification of this type, or 0 when there is none. */
    fun getLastUsedTime(type: EventType): Long =
        SQLite.select().from(NotificationEvent::class.java)
            .where(NotificationEventAdapter.notification_id.eq(type.id))
            .orderBy(NotificationEventAdapter.timestamp, false)
            .querySingle()?.timestamp ?: 0L

    fun isTodayRecorded(): Boolean {
        val startOfDay = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        return SQLite.selectCountOf().from(NotificationEvent::class.java)
            .where(NotificationEventAdapter.timestamp.greaterThanOrEq(startOfDay))
            .hasData()
    }

    /** debug only: [DummyConfig.getCount] notifications of random types at random times within the kept days. */
    fun generateDummy(config: DummyConfig) {
        val faker = DummyFaker()
        val types = EventType.values()
        val dummies = ArrayList<BaseModel>()
        for (i in 0 until config.count) {
            val event = NotificationEvent()
            event.timestamp = faker.date().past(NotificationEvent.HISTORY_LIMIT_DAYS, TimeUnit.DAYS).time
            event.notificationId = types[faker.number().numberBetween(0, types.size)].id
            dummies.add(event)
        }
        ModelBatchInserter().execute(dummies)
    }

    private const val DAY_MILLIS = 24L * 60 * 60 * 1000
}
