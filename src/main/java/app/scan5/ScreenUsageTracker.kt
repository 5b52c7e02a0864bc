package app.scan5

import android.content.Context
import app.core.EventBusHolder
import app.records.DummyConfig
import app.records.DummyFaker
import app.events.ScreenEvent
import app.events.ScreenOnOffEventAdapter
import app.trigger.ScreenTrigger
import board.BoardKey
import board.PublicBoard
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.BaseModel
import org.greenrobot.eventbus.Subscribe
import sysinfo.db.QueryHelper
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Screen-on time since the moment a board key recorded (a clean, a scan): each screen-off stores the
 * finished screen-on session as a ScreenEvent, and the sessions after that moment are summed.
 */
object ScreenUsageTracker {
    private val closedTimeCache = ConcurrentHashMap<String, Long>()
    private val testOffsets = ConcurrentHashMap<String, Long>()

    @Volatile
    private var screenOnTimestamp = 0L

    @Volatile
    private var cacheGeneration = 0L

    fun collect(trigger: ScreenTrigger) {
        if (trigger.isScreenOn && screenOnTimestamp == 0L) {
            screenOnTimestamp = System.currentTimeMillis()
        }
        if (!EventBusHolder.event.isRegistered(this)) {
            EventBusHolder.event.register(this)
        }
    }

    @Subscribe
    fun onScreenOnOff(trigger: ScreenTrigger) {
        val now = System.currentTimeMillis()
        if (trigger.isScreenOn) {
            if (screenOnTimestamp == 0L) screenOnTimestamp = now
            return
        }
        val onTime = screenOnTimestamp
        screenOnTimestamp = 0L
        if (onTime == 0L) return
        @Suppress("UNCHECKED_CAST")
        QueryHelper(ScreenEvent::class.java as Class<BaseModel>, QueryHelper.IgnoreMode.GUARANTEED)
            .clearOldData(ScreenOnOffEventAdapter.timestamp, ScreenEvent.HISTORY_LIMIT_DAYS)
        val event = ScreenEvent()
        event.timestamp = now
        event.eventId = ScreenEvent.SCREEN_OFF
        event.onTimeStamp = onTime
        event.usingTime = now - onTime
        event.save()
        cacheGeneration++
        closedTimeCache.clear()
    }

    /**
     * Screen-on milliseconds since the time stored under [key], or -1 when none is stored.
     */
    fun getScreenUsingCumulativeTime(key: BoardKey): Long {
        val since = PublicBoard.INSTANCE.read(key, 0L)
        if (since == 0L) return -1L
        val generation = cacheGeneration
        val closed = closedTimeCache.getOrPut(key.name) {
            SQLite.select().from(ScreenEvent::class.java)
                .where(ScreenOnOffEventAdapter.timestamp.greaterThan(since))
                .queryList()
                .sumOf { minOf(it.usingTime, it.timestamp - since) }
        }
        if (generation != cacheGeneration) closedTimeCache.remove(key.name)
        val onTime = screenOnTimestamp
        val current = if (onTime == 0L) 0L else System.currentTimeMillis() - maxOf(onTime, since)
        return closed + maxOf(current, 0L) + (testOffsets[key.name] ?: 0L)
    }

    fun invalidate(keyName: String) {
        closedTimeCache.remove(keyName)
        testOffsets.remove(keyName)
    }

    /** debug only: adds [addMilli] to the screen-on time counted for [key]. */
    fun modifyScreeningTimeForTest(context: Context, addMilli: Long, key: BoardKey) {
        testOffsets.merge(key.name, addMilli, Long::plus)
    }

    /** debug only: [DummyConfig.getCount] screen-off rows at random times within the kept days, each after 1 to 59 minutes on. */
    fun generateDummy(config: DummyConfig) {
        val faker = DummyFaker()
        val dummies = ArrayList<BaseModel>()
        for (i in 0 until config.count) {
            val event = ScreenEvent()
            event.timestamp = faker.date().past(ScreenEvent.HISTORY_LIMIT_DAYS, TimeUnit.DAYS).time
            event.eventId = ScreenEvent.SCREEN_OFF
            event.usingTime = TimeUnit.MINUTES.toMillis(faker.number().numberBetween(1, 60).toLong())
            event.onTimeStamp = event.timestamp - event.usingTime
            dummies.add(event)
        }
        ModelBatchInserter().execute(dummies)
        closedTimeCache.clear()
    }
}
