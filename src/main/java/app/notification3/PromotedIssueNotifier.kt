/*
 * Picks at most one issue-based notification per call and posts it, or a cancel for it, to the
 * notification target over the event bus. The older path, checkAndNotifyScheduledNotification,
 * walks time-range schedules, builds a category priority list for the current weekday and filters
 * it. It then sends the first notifiable issue, sometimes through the ongoing shortcut
 * notification. The newer path, newCheckAndNotifyScheduledNotification, checks system and user
 * switches, filters the promoted issues by language, remote flags and the last ten picks, then
 * draws one by weight. Both paths end in requestNotifyNotification, which applies the repackage
 * and readiness allow list and the per-ID preference gates.
 */
package app.notification3

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.action.SenderItemType
import app.channels.ChannelFinder
import app.core2.ConfigurePolicy
import app.core2.IntegratedIssues
import app.core2.AppConfig as RemoteConfigManager
import app.event.EventType as EventAction
import app.event.ParamKey
import app.event.ParamMap
import app.events.ActableItemEvent
import app.events.NotificationEvent
import app.notification2.ForegroundNotificationManager
import app.prefs.AppSettings
import app.prefs.CommonPreferences
import app.repackage.check.RepackageStatus as RepackageSeverity
import app.readiness.ReadinessChecker
import app.riskcheck.RiskCheckItem
import app.safety.AntiVirusDbStatus
import app.scan3.ButtonUpdateType
import app.scan3.EventType
import app.scan3.IssueHolder
import app.scan5.ActableItemRecorder
import app.scan5.NotificationRecorder
import app.log.Logger2
import app.trigger.DailyAlarmTrigger as Calendars
import app.util4.LocaleUtils
import app.util4.VersionChecks
import com.dorvira.alyac.module_manager.controllers.nontification.NotificationScheduler
import com.dorvira.alyac.module_manager.controllers.nontification.PromotedNotificationScheduler
import event.bus.EventBuses
import event.bus.EventTarget
import permissions.PermissionCheckItem
import safety.issue.Issue
import safety.issue.IssueCategory
import safety.issue.IssueStatus
import safety.issue.Notifiable
import com.raizlabs.android.dbflow.structure.BaseModel
import sysinfo.db.QueryHelper
import java.util.Calendar
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import org.json.JSONObject

/**
 * Stateful singleton: lastRequestedIssue, ongoingCounts and mPromotedPickCounts live in memory
 * here, while the promoted history is stored in AppSettings.
 */
object PromotedIssueNotifier {

    /**
     * Sends at most one notification: it returns right after the first schedule range whose random
     * draw passes, and moves to the next range only when the draw fails or nothing qualifies.
     */
    fun checkAndNotifyScheduledNotification(context: Context) {

        if (!ReadinessChecker.readyToUse()) return

        // Each key is a time range; its value is a comma-separated list with one priority entry
        // per weekday.
        for (range in ConfigurePolicy.notificationSchedules.keys) {
            if (!range.isInRange(System.currentTimeMillis())) continue

            val today = Calendars.CalendarBuilder().build()

            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so todayOfWeek - 1 picks a
            // zero-based entry. On Tuesday (3) the value "a, b, c, d, e, f, g" yields "c" once
            // spaces are removed. The value therefore needs at least as many entries as the
            // weekday number.
            val todayOfWeek = today[Calendar.DAY_OF_WEEK]
            // 요일별 스케줄 값으로 우선순위 카테고리 목록을 구한다.
            val prioritySet = ConfigurePolicy.getNotificationPrioritySet(ConfigurePolicy.notificationSchedules[range]?.replace(" ", "")?.split(",")?.get(todayOfWeek - 1)
            ) .replace(" ", "")
                .split(",")
                .dropLastWhile { it.isEmpty() }
                .map { IssueCategory.fromName(it) }
                .filter { IntegratedIssues.hasIntegratedIssue(it) }
                .filter { issueCategory ->
                    enabledChecks[issueCategory]?.let { it() ?: false } ?: false
                }
                .filter { issueCategory ->
                    val currentTimeMillis = System.currentTimeMillis()
                    // Skips a category already notified within the duplication window. With a
                    // limit of 24 the window is now minus 86,400,000 ms through now. A category
                    // without an entry in notificationIds is checked under EventType.UNKNOWN.
                    !NotificationRecorder.isRecordedInTimeRange(
                        notificationIds[issueCategory] ?: EventType.UNKNOWN,
                        currentTimeMillis - TimeUnit.HOURS.toMillis(ConfigurePolicy.notificationDuplicationLimitTime),
                        currentTimeMillis
                    )
                }
                .filter { issueCategory ->
                    val currentTimeMillis = System.currentTimeMillis()
                    // Bothering window: a category is dropped if its sender item was acted on
                    // within notificationBotheringLimitTime hours.
                    val from = currentTimeMillis - TimeUnit.HOURS.toMillis(ConfigurePolicy.notificationBotheringLimitTime)
                    // Categories missing from categoryItems evaluate to false and are dropped.
                    // Combined with enabledChecks, only AntiVirus and File can survive the whole
                    // chain.
                    categoryItems[issueCategory]?.let {
                        !ActableItemRecorder.isRecordedInTimeRange(
                            it.item.javaClass.canonicalName,
                            from,
                            currentTimeMillis
                        )
                    } ?: false
                }

            // Keeps the priority order and takes the first category that has a qualifying issue.
            // An issue whose evaluator is Notifiable decides for itself; any other issue qualifies
            // when its status is more serious than Normal.
            prioritySet.firstNotNullOfOrNull { issueCategory ->
                issuesByCategory[issueCategory]?.firstOrNull {
                    (it.evaluator as? Notifiable)?.isNotifiable(context) ?: it.status.moreSeriousThan(
                        IssueStatus.Normal
                    )
                }
            }?.let { issue ->
                var old_ratio = 1.0
                // A missing or malformed remote notice leaves old_ratio at 1.0. Math.random() is
                // always below 1.0, so the draw then always passes.
                try {
                    val notice = JSONObject(RemoteConfigManager.promotedIssueNotice)
                    old_ratio = notice.optDouble("old_ratio", 1.0)
                } catch (e: Exception) {
                    Logger2.exception(e)
                }

                // old_ratio 확률로만 알림을 보내고, 실패하면 다음 스케줄로 넘어간다.
                val oldRandomNum = Math.random()
                // With old_ratio 0.3, roughly three calls in ten pass.
                val isOldPass = oldRandomNum < old_ratio
                if (isOldPass) {
                    // Shortcut mode routes the first notificationOnGoingDelegationLimit sends per
                    // category to the ongoing shortcut. With a limit of 3, sends one to three use
                    // ONGOING_SHORTCUT and the fourth uses the category ID until
                    // resetOnGoingAccumulated sets the count back to 0. The !! relies on the
                    // surviving categories, AntiVirus and File, being keys of ongoingCounts.
                    val notificationId = if (CommonPreferences.shortcutsNotification) {
                        ongoingCounts[issue.category]!!.let {
                            if (it < ConfigurePolicy.notificationOnGoingDelegationLimit) {
                                ongoingCounts[issue.category] = it + 1
                                EventType.ONGOING_SHORTCUT
                            } else {
                                // lastRequestedIssue is updated only when the category's own ID is
                                // used, not when the send goes to the shortcut.
                                lastRequestedIssue = issue
                                notificationIds[issue.category]
                            }
                        }
                    } else {
                        lastRequestedIssue = issue
                        notificationIds[issue.category]
                    }

                    val eventParameter = ParamMap(
                        PromotedIssueNotifier::class.java,
                        ParamKey.NotificationContentType to IssueHolder(issue)
                    )
                    // A null ID posts nothing, but the return below still ends the whole call.
                    notificationId?.let {
                        requestNotifyNotification(notificationId, eventParameter)
                    }

                    return
                }
            }
        }
    }

    /**
     * Registers both schedulers with the context and hooks the shortcut refresh callbacks into the
     * foreground notification manager.
     */
    fun initialize(context: Context) {
        NotificationScheduler().setSchedule(context)
        PromotedNotificationScheduler().setSchedule(context)
        ForegroundNotificationManager.INSTANCE.registerCallbacks(ShortcutRefreshSubscriber(null))
    }

    /**
     * Returns without sending when the app is not ready, when app notifications are off
     * system-wide, or when the found channel or its group is blocked. It also returns when the
     * user has turned promoted notices off. Otherwise it sends at most one weighted-random
     * promoted issue and records its name in the history.
     */
    fun newCheckAndNotifyScheduledNotification(context: Context) {

        if (!ReadinessChecker.readyToUse()) return
        // 전체 설정 Off 상태 체크
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) return
        // Channels exist from Android O and channel-group blocking from Android P, hence the two
        // version checks. If no channel is found, the checks are skipped.
        if (VersionChecks.isOverO()) {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.let { manager ->
                ChannelFinder.findChannel(manager)?.let { notificationChannel ->
                    if (notificationChannel.importance == NotificationManager.IMPORTANCE_NONE) {
                        return
                    }
                    if (VersionChecks.isOverP()) {
                        val channelGroup = notificationChannel.group?.let { groupId ->
                            manager.getNotificationChannelGroup(groupId)
                        }
                        if (channelGroup != null && channelGroup.isBlocked) {
                            return
                        }
                    }
                }
            }
        }

        if (!AppSettings.promotedIssueNotice) return

        // A null detail object makes every later lookup fall back to its default: enabled, weight
        // 1 and ratio 1.0.
        val parsingPromotedIssueNoticeDetail: JSONObject? = try {
            JSONObject(RemoteConfigManager.promotedIssueNoticeDetail)
        } catch (e: Exception) {
            Logger2.exception(e)
            null
        }

        val promotions = loadPromotedIssueHistory()

        // An issue with no entry in issueLanguages passes for every language. With default
        // language "en", the two ValreLix items stay and the two VallaVik items are dropped.
        val issuesByLanguage = mPromotedIssues.values.flatten()
            .filter { issueLanguages[it]?.contains(LocaleUtils.getDefaultLanguage()) ?: true }

        val parsingIssues = issuesByLanguage
            .filter {
                // The per-issue JSON object is keyed by the enum constant's name. Only an explicit
                // "enable": false removes the issue; a missing object or key keeps it.
                getIssueName(it)?.let { name ->
                    parsingPromotedIssueNoticeDetail?.optJSONObject(name)
                }?.optBoolean("enable", true) ?: true
            }
            .filter { notifiableStatuses.contains(it.status) }

        // ------------------------------
        // 이슈를 좁힌다.
        // 최근 알림 내역에 있는 Promoted issue는 제외한다.
        val foundIssues = parsingIssues
            .filterNot { promotions.contains(getIssueName(it)) }

        // weight를 체크하여 issue 선택
        val foundIssue = pickWeightedIssue(parsingPromotedIssueNoticeDetail, foundIssues) ?: run {
            // Writing "-" for an empty round still pushes the oldest name out of the ten-entry
            // history. After ten empty rounds every issue becomes eligible again.
            appendPromotedIssueHistory("-")
            return
        }

        val issue = foundIssue

        val parsingIssue = getIssueName(issue)?.let { parsingPromotedIssueNoticeDetail?.optJSONObject(it) }

        // ----------------------------
        val ratio =
            (parsingIssue?.optDouble("ratio", 1.0) ?: 1.0) // if ratio is not set on Server, will be set to 1.0

        // With ratio 0.25 about one picked issue in four is sent; a failed draw leaves the history
        // unchanged.
        val randomNum = Math.random()
        val isPass = randomNum < ratio

        if (isPass) {
            // The history grows only when the request was actually posted. An issue without an
            // enum name ends the call without recording.
            if (notifyIssue(issue)) {
                appendPromotedIssueHistory(getIssueName(issue) ?: return)
            }
        }
    }

    /**
     * Sends the given issue directly, skipping every readiness, setting, history, weight and ratio
     * check except those inside requestNotifyNotification.
     */
    fun testNewPostRequest(issue: Issue) {
        notifyIssue(issue)
    }

    // TEST code for promoted notification count check ---------------------------------
    fun testNewNotificationCountCheck() {
        // Draws over all promoted issues with no filtering and tallies each pick in
        // mPromotedPickCounts. Repeated calls therefore show how the remote weights spread the
        // picks.
        val parsingPromotedIssueNoticeDetail: JSONObject? = try {
            JSONObject(RemoteConfigManager.promotedIssueNoticeDetail)
        } catch (e: Exception) {
            Logger2.exception(e)
            null
        }

        val foundIssues = mPromotedIssues.values.flatten()

        val pickedIssue = pickWeightedIssue(parsingPromotedIssueNoticeDetail, foundIssues) ?: return
        val key = getIssueName(pickedIssue) ?: return
        mPromotedPickCounts[key] = (mPromotedPickCounts[key] ?: 0) + 1
    }

    // TEST code for promoted notification check ----------------------------------------
    fun testNewNotificationIssueCheck(context: Context) {
        // Runs the newer path on demand.
        newCheckAndNotifyScheduledNotification(context)
    }

    fun testNotificationIssueCheck(context: Context) {

        // Runs the older schedule path on demand.
        checkAndNotifyScheduledNotification(context)
    }

    /**
     * Returns the enum constant's name; any non-enum Issue gives null, which callers treat as
     * having no remote config and no history name.
     */
    fun getIssueName(issue: Issue): String? {
        return (issue as? Enum<*>)?.name
    }

    /**
     * Empty segments, such as those from doubled or trailing commas, are skipped.
     */
    fun loadPromotedIssueHistory(): ArrayList<String> {
        return ArrayList<String>().apply {
            AppSettings.promotedIssueHistory
                .split(",")
                .filter { it.isNotEmpty() }
                .forEach { add(it) }
        }
    }

    /**
     * Keeps only the ten newest names. Appending "x" to a full history of ten drops the oldest and
     * leaves "x" last.
     */
    fun appendPromotedIssueHistory(name: String) {
        (loadPromotedIssueHistory() + name)
            .takeLast(10)
            .let {
                AppSettings.promotedIssueHistory = it.joinToString(",")
            }
    }

    /**
     * Weight rules: a missing detail object or a missing "weight" key gives 1, a non-integer
     * weight gives 1 through optInt's default, and negatives become 0. An empty list or all-zero
     * weights sum to 0 and return null.
     */
    fun pickWeightedIssue(
        parsingPromotedIssueNoticeDetail: JSONObject?,
        foundIssues: List<Issue>
    ): Issue? {
        // weight가 없으면 1, 음수는 0으로 본다.
        val weights = foundIssues.map { issue ->
            val noticeDetailWeight = getIssueName(issue)?.let {
                parsingPromotedIssueNoticeDetail?.optJSONObject(it)
            }
            if (noticeDetailWeight == null) {
                1

            } else if (!noticeDetailWeight.has("weight")) {
                1

            } else {
                noticeDetailWeight.optInt("weight", 1).coerceAtLeast(0)
            }
        }

        val totalWeight = weights.sum()
        if (totalWeight <= 0) return null

        // remaining is a whole number from 0 to totalWeight - 1.
        var remaining = (Math.random() * totalWeight).toInt()

        // Cumulative walk in list order. With weights [2, 0, 3] (total 5), remaining 0 or 1 picks
        // the first issue and 2 to 4 picks the third. A zero-weight issue is never chosen.
        for ((i, issue) in foundIssues.withIndex()) {
            remaining -= weights[i]

            if (remaining < 0) {
                return issue
            }
        }

        // Because remaining starts below totalWeight, subtracting every weight drives it negative
        // inside the loop for any weight sum that fits in an Int.
        return foundIssues.last()
    }

    /**
     * Returns false when the issue's category has no promoted notification ID; otherwise it
     * returns whether requestNotifyNotification posted the request.
     */
    fun notifyIssue(issue: Issue): Boolean {
        val notificationId = promotedNotificationIds[issue.category]
        if (notificationId == null) {
            return false
        }
        return ParamMap(
            PromotedIssueNotifier::class.java,
            ParamKey.NotificationContentType to IssueHolder(issue)
        ).let { eventParameter ->
            requestNotifyNotification(notificationId, eventParameter)
        }
    }

    /**
     * Asks the notification target to refresh all buttons of the ongoing shortcut notification,
     * but only while the shortcut preference is on.
     */
    fun refreshOnGoingShortCutNotification() {
        if (CommonPreferences.shortcutsNotification) {
            ParamMap(
                PromotedIssueNotifier::class.java,
                ParamKey.NotificationContentType to ButtonUpdateType.AllButtonsUpdate
            ).let { eventParameter ->
                requestNotifyNotification(EventType.ONGOING_SHORTCUT, eventParameter)
            }
        }
    }

    /**
     * Posts a cancel request carrying only this class and the notification ID.
     */
    fun requestCancelNotification(notificationId: EventType) {
        val paramMap = ParamMap(
            PromotedIssueNotifier::class.java,
            ParamKey.NotificationId to notificationId
        )
        EventBuses.postTo(EventAction.RequestCancelNotification, paramMap, EventTarget.toNotification)
    }

    /**
     * Convenience overload that sends the ID with no content parameters.
     */
    fun requestNotifyNotification(notificationId: EventType): Boolean {
        return requestNotifyNotification(notificationId, ParamMap(PromotedIssueNotifier::class.java))
    }

    /**
     * Returns true after posting a notify request, or false after posting a cancel for the same
     * ID. A blocked notification is therefore also removed if it is showing. The caller's
     * eventParameter is modified: the ID is put into it before posting.
     */
    fun requestNotifyNotification(notificationId: EventType, eventParameter: ParamMap): Boolean {
        // 사용 불가 상태나 리패키지 경고 상태에서는 항상 허용된 알림만 보낸다.
        val canNotifyDangerous = if ((!ReadinessChecker.readyToUse()
                    || AppSettings.lastRepackageVerifyResult == RepackageSeverity.Warning.ordinal
                    || AppSettings.lastRepackageVerifyResult == RepackageSeverity.Danger.ordinal)
            && !alwaysAllowedNotifications.contains(notificationId)
        ) {
            false
        } else {
            // An ID without a gate is allowed. APP_UPDATE with appUpdateNotification off is
            // refused, which posts a cancel and returns false. Allow-listed IDs reach this gate
            // check even in the restricted states.
            notificationGates[notificationId]?.invoke() ?: true
        }

        return if (canNotifyDangerous) {
            eventParameter.put(ParamKey.NotificationId, notificationId)
            EventBuses.postTo(
                EventAction.RequestNotifyNotification,
                eventParameter,
                EventTarget.toNotification
            )
            true
        } else {
            requestCancelNotification(notificationId)
            false
        }
    }

    /**
     * Clears all stored NotificationEvent and ActableItemEvent rows through QueryHelper.
     */
    fun reset() {
        QueryHelper(NotificationEvent::class.java as Class<BaseModel>).clear()
        QueryHelper(ActableItemEvent::class.java as Class<BaseModel>).clear()
    }

    /**
     * Restarts the shortcut delegation count for a category. The older path reads this map with
     * !!, so only AntiVirus and File keys are read there.
     */
    fun resetOnGoingAccumulated(category: IssueCategory) {
        ongoingCounts[category] = 0
    }

    /**
     * Starts as Issue.None and is written only by the older path when it uses a category's own
     * notification ID.
     */
    var lastRequestedIssue: Issue = Issue.None

    /**
     * These IDs can still be sent when the app is not ready or the last repackage check gave
     * Warning or Danger; every other ID is cancelled in those states.
     */
    private val alwaysAllowedNotifications = setOf(
        EventType.REPACKAGE,
        EventType.TERM_OF_SERVICE_UPDATE,
        EventType.LICENSE_REGISTER,
        EventType.LICENSE_EXPIRED,
        EventType.LICENSE_EXCEED_USERS
    )

    /**
     * Issues scanned by the older path, in priority order within each category. Categories with
     * empty lists never produce an issue.
     */
    private val issuesByCategory: Map<IssueCategory, List<Issue>> = mapOf(
        IssueCategory.AntiVirus to listOf(
            AntiVirusDbStatus.UncleanedVirusExist,
            AntiVirusDbStatus.NotYetVirusCompletedScan,
            AntiVirusDbStatus.NewAppInstalled,
            AntiVirusDbStatus.LastVirusScanDateTooOld,
        ),
        IssueCategory.Battery to listOf(),
        IssueCategory.File to listOf(
            AntiVirusDbStatus.OtherAppHasTooManyJunkFiles,
            AntiVirusDbStatus.TooManyJunkFiles,
        ),
        IssueCategory.Memory to listOf(),
        IssueCategory.AppManagement to listOf(),
    )

    /**
     * Candidate pool for the newer path. The lists are flattened in declared order, and that order
     * decides which issue each range of the weighted draw maps to.
     */
    val mPromotedIssues: Map<IssueCategory, List<Issue>> = mapOf(
        IssueCategory.AntiVirus to listOf(
            RiskCheckItem.UnCleanedExistAntiVirus,
            RiskCheckItem.UnUpdatedDBAntiVirus,
            RiskCheckItem.FirstUsedAntiVirus,
            RiskCheckItem.AfterNewAppInstalledAntiVirus,
            RiskCheckItem.LongTimeHistoryAntiVirus,
        ),
        IssueCategory.File to listOf(
            RiskCheckItem.FirstUsedFileCleaning,
            RiskCheckItem.LongTimeHistoryFileCleaning,
        ),
        IssueCategory.AppManagement to listOf(
            RiskCheckItem.FirstUsedAppManagement,
            RiskCheckItem.NoLaunchedAppManagement,
        ),
        IssueCategory.PrivacyManualClean to listOf(
            RiskCheckItem.FirstUsedPrivacyManualClean,
            RiskCheckItem.LongTimeHistoryPrivacyManualClean,
        ),
        IssueCategory.DraleNo to listOf(
            RiskCheckItem.AfterNewAppInstalledDraleNo,
            RiskCheckItem.FirstUsedDraleNo,
            RiskCheckItem.LongTimeHistoryDraleNo,
        ),
        IssueCategory.QShing to listOf(
            RiskCheckItem.FirstUsedQshing,
        ),
        IssueCategory.VallaVik to listOf(
            RiskCheckItem.AfterNewCreatedVallaVik,
            RiskCheckItem.FirstUsedVallaVik,
        ),
        IssueCategory.WiFi to listOf(
            PermissionCheckItem.WifiPermissionDenied,
        ),
        IssueCategory.AppLocker to listOf(
            RiskCheckItem.EmptyItemsAppLocker,
        ),
        IssueCategory.StorageInfo to listOf(
            RiskCheckItem.FirstUsedStorageInfo,
            RiskCheckItem.NoSpaceStorageInfo,
        ),
        IssueCategory.ImageComparison to listOf(
            RiskCheckItem.FirstUsedImageComparison,
            RiskCheckItem.AfterNewCreatedImageComparison,
        ),
        IssueCategory.Memory to listOf(
            RiskCheckItem.FirstUsedValreLix,
            RiskCheckItem.NoMemoryValreLix,
        ),
        IssueCategory.QuaneVia to listOf(
            RiskCheckItem.EmptyItemsQuaneVia,
        ),
        IssueCategory.Selveza to listOf(
            PermissionCheckItem.NotiSelvezaPermissionDenied,
            RiskCheckItem.UnReadExistSelveza,
        ),
        IssueCategory.BribeRel to listOf(
            RiskCheckItem.NoAddedRecommendBribeRel,
            RiskCheckItem.EmptyItemBribeRel,
        ),
        IssueCategory.DalteNia to listOf(
            RiskCheckItem.FirstUsedDalteNia,
        ),
        IssueCategory.DeviceStatus to listOf(
        ),
    )

    // Issues without an entry are shown for every language.
    private val issueLanguages: Map<Issue, Set<String>> = mapOf(
        RiskCheckItem.AfterNewCreatedVallaVik to setOf("ko"),
        RiskCheckItem.FirstUsedVallaVik to setOf("ko"),
        RiskCheckItem.FirstUsedValreLix to setOf("ko", "en"),
        RiskCheckItem.NoMemoryValreLix to setOf("ko", "en"),

        )

    /**
     * Only issues in one of these three statuses can be promoted.
     */
    private val notifiableStatuses = listOf(IssueStatus.Critical, IssueStatus.Dangerous, IssueStatus.Warning)

    /**
     * Has an entry for every category key of mPromotedIssues; notifyIssue looks it up by the
     * issue's own category.
     */
    private val promotedNotificationIds = mapOf(
        IssueCategory.AntiVirus to EventType.ANTIVIRUS_PROMOTED_ISSUE,
        IssueCategory.File to EventType.FILE_PROMOTED_ISSUE,
        IssueCategory.AppManagement to EventType.APP_MANAGEMENT_PROMOTED_ISSUE,
        IssueCategory.PrivacyManualClean to EventType.PRIVACY_MANUAL_CLEAN_PROMOTED_ISSUE,
        IssueCategory.DraleNo to EventType.FISHING_APP_PROMOTED_ISSUE,
        IssueCategory.QShing to EventType.QSHING_PROMOTED_ISSUE,
        IssueCategory.VallaVik to EventType.PRIVACY_IMAGE_PROMOTED_ISSUE,
        IssueCategory.WiFi to EventType.WIFI_PROMOTED_ISSUE,
        IssueCategory.AppLocker to EventType.APP_LOCKER_PROMOTED_ISSUE,
        IssueCategory.StorageInfo to EventType.STORAGE_INFO_PROMOTED_ISSUE,
        IssueCategory.ImageComparison to EventType.IMAGE_COMPARISON_PROMOTED_ISSUE,
        IssueCategory.Memory to EventType.MEMORY_SAVER_PROMOTED_ISSUE,
        IssueCategory.QuaneVia to EventType.PUSH_STORY_PROMOTED_ISSUE,
        IssueCategory.Selveza to EventType.SELVEZA_PROMOTED_ISSUE,
        IssueCategory.BribeRel to EventType.NOTI_BLOCK_PROMOTED_ISSUE,
        IssueCategory.DalteNia to EventType.PHOTO_META_PROMOTED_ISSUE,
        IssueCategory.DeviceStatus to EventType.DEVICE_STATUS_PROMOTED_ISSUE,
    )

    /**
     * Normal notification IDs for the older path. mapOf keeps the last pair for a repeated key, so
     * Messenger resolves to SELVEZA_ISSUE.
     */
    private val notificationIds = mapOf(
        IssueCategory.AntiVirus to EventType.ANTIVIRUS_ISSUE,
        IssueCategory.File to EventType.FILE_CLEAN_ISSUE,
        IssueCategory.Messenger to EventType.MESSENGER_ISSUE,
        IssueCategory.Messenger to EventType.SELVEZA_ISSUE,
    )

    /**
     * Sender item whose canonical class name keys the bothering-window lookup. Categories absent
     * here are excluded from the older path.
     */
    private val categoryItems: Map<IssueCategory, SenderItemType> = mapOf(
        IssueCategory.AntiVirus to SenderItemType.ScanVirus,
        IssueCategory.File to SenderItemType.FullScanJunkFile,
    )

    /**
     * Property references invoked per category in the older path. A null result or a missing
     * category counts as disabled.
     */
    private val enabledChecks = mutableMapOf(
        IssueCategory.AntiVirus to CommonPreferences::showAntiVirusIssue,
        IssueCategory.File to CommonPreferences::showFileIssue,
        IssueCategory.AppManagement to CommonPreferences::showAppManagementIssue,
    )

    /**
     * In-memory delegation counters; nothing shown persists them, so they are not kept across
     * process restarts.
     */
    private val ongoingCounts = mutableMapOf(
        IssueCategory.AntiVirus to 0,
        IssueCategory.File to 0,
    )

    /**
     * Filled only by testNewNotificationCountCheck, keyed by issue name.
     */
    val mPromotedPickCounts = ConcurrentHashMap<String, Int>()

    // Null means no limit
    private val notificationGates = mutableMapOf(
        EventType.PACKAGE_INSTALLED_SCAN to CommonPreferences::newInstalledVirusScan,
        EventType.PACKAGE_INSTALLED_SCAN_1 to CommonPreferences::newInstalledVirusScan,
        EventType.PACKAGE_INSTALLED_SCAN_2 to CommonPreferences::newInstalledVirusScan,
        EventType.PACKAGE_INSTALLED_SCAN_3 to CommonPreferences::newInstalledVirusScan,
        EventType.PACKAGE_UPDATED_SCAN to CommonPreferences::updatedVirusScan,
        EventType.APP_UPDATE to CommonPreferences::appUpdateNotification,
        EventType.SPAM_BLOCKED to CommonPreferences::quaneVia,
        EventType.USING_STORAGE_ALARM to CommonPreferences::valreLixStatus,
        EventType.USING_STORAGE_IMAGE_COMPARISON_ALARM to CommonPreferences::imageComparisonStatus,
        EventType.FCM_MARKETING to CommonPreferences::fcmMarketing,
        EventType.ANTIVIRUS_FIRST_SCAN_ISSUE to CommonPreferences::firstScan,
        EventType.ANTIVIRUS_DB_UPDATE to CommonPreferences::antiVirusDbUpdated,
        EventType.SELVEZA_ANALYSIS_RESULT_1 to CommonPreferences::messageSecurity,
        EventType.SELVEZA_ANALYSIS_RESULT_2 to CommonPreferences::messageSecurity,
        EventType.SELVEZA_ANALYSIS_RESULT_3 to CommonPreferences::messageSecurity,
        EventType.DRAWER_RECOMMENDATION to CommonPreferences::drawerRecommendationService,
        EventType.ANTIVIRUS_REAL_TIME_DETECT to CommonPreferences::realtimeVirusScan,
        EventType.NOTI_SELVEZA_ACCESS to CommonPreferences::notiSelvezaMonitor,
        EventType.QUICK_LAUNCH_BAR_EDIT_RECOMMENDATION_BY_LIGHT to CommonPreferences::quickLaunchRecommendation,
        EventType.APP_LOCKER_RECOMMEND_NEW_INSTALLED_APP to CommonPreferences::appLockerRecommendation,
        EventType.ONGOING_SHORTCUT to CommonPreferences::shortcutsNotification,
    )

}
