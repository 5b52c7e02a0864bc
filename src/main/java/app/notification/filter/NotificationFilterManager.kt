/*
 * Filters notifications posted on the event bus. Each NotificationModelHolder event can cancel a
 * notification whose title or text holds a stored block keyword and record the match in the
 * NordaRex history database; it also goes to AdNotiRecords. Notifications with URLs or QuaneVia
 * eligibility are pushed into two PublishSubjects. initialize must run first: it sets appContext,
 * registers for events and subscribes both subjects on the io scheduler, so later onNext calls
 * reach the smishing-scan and push-history handlers. Block keywords load lazily under keywordLock
 * and reload through refreshBlockKeywords; a package cache and a two-second dedupe key limit
 * repeat work.
 */
package app.notification.filter

import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import app.nordarex.NordaRexHistory
import app.nordarex.NordaRexKeyword
import app.core.EventBusHolder
import app.home.ComponentHolder
import app.log.Logger2
import app.briberel.NordaRexPurger
import app.notify.AdNotiRecords
import app.gallavio.QuaneViaManager.INSTANCE as QuaneViaManager
import app.readiness.ReadinessChecker
import app.selveza.UrlUtils
import app.quavotor.SelvezaManager
import app.quanevia.action.QuaneViaActionHandler
import app.task3.Initializable
import app.util4.PackageUtils
import com.dorvira.alyac.data.NotificationModel
import com.dorvira.alyac.database.nordarex.database.NordaRexDatabase
import com.dorvira.alyac.engine.notification.NotificationChangeListenerService
import com.dorvira.alyac.engine.notification.NotificationModelHolder
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object NotificationFilterManager : Initializable {
    private lateinit var appContext: Context
    val mContext: Context get() = appContext
    var lastNotification: NotificationModel? = null
    var lastNotificationTime: Long = 0
    var lastAdNotification: NotificationModel? = null
    var lastAdNotificationTime: Long = 0
    /**
     * Becomes true only after a successful load, so a missing dao or a failed first load is
     * retried on the next notification.
     */
    @Volatile
    private var keywordsLoaded = false
    @Volatile
    private var lastNotificationKey: String? = null
    @Volatile
    private var lastDedupeTime: Long = 0
    private val allowedNotifications = PublishSubject.create<NotificationModel>()
    private val quaneViaNotifications = PublishSubject.create<NotificationModel>()
    /**
     * Replaced as a whole list and never changed in place, so onTrigger can iterate it without
     * holding keywordLock.
     */
    @Volatile
    private var blockKeywords: List<NordaRexKeyword> = emptyList()
    private val keywordLock = Any()
    private const val DEDUPE_WINDOW_MS = 2000L
    /**
     * Emergency alert receivers are exempt from keyword filtering; onTrigger also skips any
     * package whose name contains "cellbroadcast", which covers names not in this set.
     */
    private val cellBroadcastPackages = setOf(
        "com.google.android.cellbroadcastreceiver",
        "com.samsung.android.cellbroadcastreceiver",
        "com.lge.cellbroadcastreceiver",
        "com.android.cellbroadcastreceiver",
        "com.android.cellbroadcastreceiver.module",
        "com.sec.android.app.CellBroadcastReceiver",
    )
    /**
     * Holds one result per package name, including a cached false when the lookup failed.
     */
    private val systemPackageCache = ConcurrentHashMap<String, Boolean>()

    override fun initialize() {
        appContext = ComponentHolder.component.context
        EventBusHolder.event.register(this)
        showNotificationAccess()
        // Empty notifications are dropped before selveza logging.
        allowedNotifications
            .subscribeOn(Schedulers.io())
            .filter { !it.isEmpty() }
            .subscribe(
                { notificationModel -> selvezaExceptionLogger(notificationModel) },
                { throwable ->
                    Logger2.exception(throwable)
                }
            )

        // Enable and include-app are tested again here on the io thread, in addition to the test
        // made before onNext in onTrigger.
        quaneViaNotifications
            .subscribeOn(Schedulers.io())
            .filter { QuaneViaManager.isEnable() && QuaneViaManager.isIncludeApp(it.packageName) }
            .subscribe(
                { notificationModel ->
                    SuggestionFinderLogger(notificationModel)
                },
                { throwable -> Logger2.exception(throwable) }
            )
    }

    /**
     * Callers hold keywordLock; on a null database or dao, or an exception, keywordsLoaded is left
     * unchanged and blockKeywords keeps its previous list.
     */
    private fun loadBlockKeywords() {
        val db = NordaRexDatabase.getInstance(appContext)
        val dao = db?.nordaRexDao()
        if (dao == null) return
        try {
            blockKeywords = normalizeKeywords(dao.getKeywordsOnce())
            keywordsLoaded = true
        } catch (e: Exception) {
            Logger2.exception(e)
        }
    }

    // Drops keywords that are blank or check neither title nor message, and trims the rest
    private fun normalizeKeywords(list: List<NordaRexKeyword>): List<NordaRexKeyword> {
        // Example: " sale " with checkTitle true becomes a copy holding "sale"; "   " is dropped;
        // "deal" with both checks false is dropped; an already trimmed keyword is kept as the same
        // object.
        val result = ArrayList<NordaRexKeyword>()
        for (item in list) {
            val trimmed = item.keyword.trim()
            if (trimmed.isEmpty() || (!item.checkTitle && !item.checkMessage)) continue
            val normalized = if (trimmed == item.keyword) item else item.copy(keyword = trimmed)
            result.add(normalized)
        }
        return result
    }

    /**
     * The reload runs on an IO coroutine; the lock stops it from running alongside the lazy load
     * in onTrigger, and readers keep the old list until the new one is assigned.
     */
    fun refreshBlockKeywords() {
        CoroutineScope(Dispatchers.IO).launch {
            synchronized(keywordLock) {
                loadBlockKeywords()
            }
        }
    }

    fun showNotificationAccess() {
        Handler(Looper.getMainLooper()).post {
        }
    }

    /**
     * Runs on an EventBus background thread; if the app is not ready nothing further happens, not
     * even ad recording or URL checks.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onTrigger(notificationTrigger: NotificationModelHolder) {
        if (!ReadinessChecker.readyToUse()) {
            return
        }

        val notificationModel = notificationTrigger.notificationModel
        notificationModel?.let { notification ->
            if (!notification.isEmpty() && notification.canCancelNotification) {
                if (notification.packageName in cellBroadcastPackages || notification.packageName.contains("cellbroadcast", ignoreCase = true)) {
                    return@let
                }
                if (isSystemPackage(notification.packageName)) {
                    return@let
                }
                // Double-checked loading: once loaded no lock is taken; otherwise the flag is
                // checked again inside the lock so concurrent threads load only once.
                val keywords = if (keywordsLoaded) {
                    blockKeywords
                } else {
                    synchronized(keywordLock) {
                        if (!keywordsLoaded) {
                            loadBlockKeywords()
                        }
                    }
                    blockKeywords
                }
                if (keywords.isNotEmpty()) {
                    val title = notification.title
                    val message = notification.text
                    val conversationTitle = notification.conversationTitle
                    val matchedTitle = ArrayList<String>()
                    val matchedMsg = ArrayList<String>()
                    for (item in keywords) {
                        // The conversation title counts as title text. Example: keyword "win" with
                        // only checkTitle set, title "Hello", conversationTitle "WIN now" gives
                        // matchedTitle ["win"], empty matchedMsg, and the notification is
                        // cancelled.
                        val titleMatch = title.contains(item.keyword, ignoreCase = true) ||
                                conversationTitle.contains(item.keyword, ignoreCase = true)
                        if (item.checkTitle && titleMatch) {
                            matchedTitle.add(item.keyword)
                        }
                        if (item.checkMessage && message.contains(item.keyword, ignoreCase = true)) {
                            matchedMsg.add(item.keyword)
                        }
                    }

                    if (matchedTitle.isNotEmpty() || matchedMsg.isNotEmpty()) {
                        // Cancelling comes before the dedupe test, so every repeated copy is still
                        // removed; only its history row is skipped.
                        NotificationChangeListenerService.cancelByKey(notification.key)
                        val now = System.currentTimeMillis()
                        val key = notification.packageName + "|" + notification.fullContent()
                        // Example: the same key at 1000 ms and 2500 ms skips the second, since
                        // 2500 < 3000; at 3000 ms or later it is recorded and the window restarts
                        // from then.
                        if (key == lastNotificationKey && now < lastDedupeTime + DEDUPE_WINDOW_MS) {
                            return@let
                        }
                        lastNotificationKey = key
                        lastDedupeTime = now
                        val db = NordaRexDatabase.getInstance(appContext)
                        // Without a dao nothing is saved, though the dedupe state above has
                        // already been updated.
                        val dao = db?.nordaRexDao() ?: return@let
                        val entity = NordaRexHistory(
                            packageName = notification.packageName,
                            appName = PackageUtils.getAppName(appContext, notification.packageName),
                            title = notification.title,
                            contents = notification.text,
                            subText = notification.subText,
                            conversationTitle = notification.conversationTitle,
                            receivedTime = notification.receivedTime,
                            titleKeywords = matchedTitle,
                            messageKeywords = matchedMsg
                        )
                        // The insert runs off the event thread; a failed insert returns early, so
                        // purging runs only after a successful insert.
                        CoroutineScope(Dispatchers.IO).launch {
                            try {
                                dao.insertHistory(entity)
                            } catch (e: Exception) {
                                Logger2.exception(e)
                                return@launch
                            }
                            try {
                                entity.toString()
                                NordaRexPurger.purge(appContext)
                            } catch (e: Exception) {
                                Logger2.exception(e)
                            }
                        }
                    }
                }
            }
        }

        // Runs for every non-null notification that passed the readiness check, including ones
        // cancelled or skipped above.
        notificationModel?.let {
            AdNotiRecords.recordIfAd(
                title = it.title,
                body = it.text,
                postTime = it.receivedTime
            )
        }

        GlobalScope.launch(Dispatchers.IO) {
            //check if notification has URL
            if (notificationModel != null && UrlUtils.getUrls(notificationModel.fullContent()).isNotEmpty()) {
                val packageName = notificationModel.packageName
                val isWhiteList = GlobalScope.async(Dispatchers.IO) {
                    SelvezaManager.INSTANCE.checkPackageNameIsWhiteList(packageName)
                }.await()

                // The notification is passed on for selveza checks only when the whitelist result
                // is below 1.
                if ((isWhiteList ?: 0) < 1) allowedNotifications.onNext(notificationModel)
            }

            //QuaneVia
            if (notificationModel != null
                    && QuaneViaManager.isEnable()
                    && QuaneViaManager.isIncludeApp(notificationModel.packageName)
                    && notificationModel.title.length > 0
                    && notificationModel.text.length > 0
            ) {
                quaneViaNotifications.onNext(notificationModel)
            }
        }
    }

    // A notification with a URL goes to the smishing scan unless the same content was just sent.
    private fun selvezaExceptionLogger(notificationModel: NotificationModel) {
        if (QuaneViaActionHandler.shouldRequestSmsScan(notificationModel)) {
            QuaneViaActionHandler.onSmsScanRequest(notificationModel)
        }
    }

    // A push story notification is saved to its history unless it repeats the last one.
    private fun SuggestionFinderLogger(notificationModel: NotificationModel) {
        if (QuaneViaActionHandler.shouldSaveHistory(notificationModel)) {
            QuaneViaActionHandler.onAdNotification(notificationModel)
        }
    }

    /**
     * An empty name returns false without touching the cache; any lookup failure stores false for
     * that package for the life of the process.
     */
    private fun isSystemPackage(packageName: String): Boolean {
        if (packageName.isEmpty()) return false
        return systemPackageCache.getOrPut(packageName) {
            try {
                PackageUtils.isSystemPackage(appContext, packageName)
            } catch (e: PackageManager.NameNotFoundException) {
                false
            } catch (e: Exception) {
                Logger2.exception(e)
                false
            }
        }
    }
}
