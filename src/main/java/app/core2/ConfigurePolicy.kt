package app.core2

import android.content.Context
import app.scan3.EventType
import notification2.NotificationType

/**
 * Notification policy: the promoted-issue schedule, its priority sets and limits, and how each
 * notification id is shown. Its source is the server's configure XML (ConfigureZipUpdater), whose
 * layout this code does not hold, so initialize() sets the empty policy: no schedule, no show
 * type and every limit 0.
 */
object ConfigurePolicy {

    /** Time range to the seven comma-separated per-weekday schedule keys, Sunday first. */
    var notificationSchedules: Map<TimeRange, String> = emptyMap()
        private set

    /** Schedule key to the comma-separated IssueCategory names, highest priority first. */
    private var notificationPrioritySets: Map<String, String> = emptyMap()

    /** Hours in which the same notification id is not sent again. */
    var notificationDuplicationLimitTime: Long = 0L
        private set

    /** Hours in which a category whose item was acted on is not notified. */
    var notificationBotheringLimitTime: Long = 0L
        private set

    /** How many issues of a category refresh the ongoing shortcut before posting their own. */
    var notificationOnGoingDelegationLimit: Int = 0
        private set

    private var floatingShowTypes: Map<EventType, Set<NotificationType>> = emptyMap()

    fun initialize(context: Context) {
        notificationSchedules = emptyMap()
        notificationPrioritySets = emptyMap()
        notificationDuplicationLimitTime = 0L
        notificationBotheringLimitTime = 0L
        notificationOnGoingDelegationLimit = 0
        floatingShowTypes = emptyMap()
    }

    fun getNotificationPrioritySet(scheduleKey: String?): String =
        scheduleKey?.let { notificationPrioritySets[it] } ?: ""

    fun getFloatingShowType(id: EventType?): Set<NotificationType> =
        id?.let { floatingShowTypes[it] } ?: emptySet()
}
