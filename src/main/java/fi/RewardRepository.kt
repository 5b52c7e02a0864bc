package fi

import android.content.Context
import app.actions.SuggestionItem
import hd.RewardAction
import intents.ActionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pharmacy.PointInfo
import pharmacy.RewardInfo
import pharmacy.RewardMission
import pharmacy.StampExchangeRate
import rewardserver.RewardServer

/**
 * The reward client: the user's reward account (login, points, plus missions) and the mission the
 * reward server suggests next, read from the reward server.
 */
object RewardRepository {

    /**
     * A suggested mission: the action it names, its title and its point text. The web banner actions
     * stand for "no mission to suggest".
     */
    class Suggestion(val action: RewardAction, val title: CharSequence, val pointText: CharSequence)

    /**
     * The reward account calls; callbacks run on the main thread.
     */
    class GreenPharmacy internal constructor() {
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

        /**
         * Reads the account (refresh asks the server for a fresh copy) and hands it to callback.
         */
        fun getRewardInfo(refresh: Boolean = false, callback: (RewardInfo?) -> Unit) {
            scope.launch {
                val account = withContext(Dispatchers.IO) { RewardServer.fetchAccount(refresh) }
                callback(toRewardInfo(account))
            }
        }

        /**
         * Asks how many stamps the ALYac held would exchange for; null when the server refuses.
         */
        fun getStampExchangeRate(callback: (StampExchangeRate?) -> Unit) {
            scope.launch {
                val stampCount = withContext(Dispatchers.IO) { RewardServer.fetchStampExchangeRate() }
                callback(stampCount?.let { StampExchangeRate(it) })
            }
        }

        /**
         * Turns today's points into ALYac; the callback gets the account after it, or null when the
         * server refuses.
         */
        fun consumePoint(callback: (RewardInfo?) -> Unit) {
            scope.launch {
                val account = withContext(Dispatchers.IO) { RewardServer.consumePoint() }
                callback(account?.let { toRewardInfo(it) })
            }
        }

        /**
         * Exchanges the ALYac held for stamps; the callback gets the account after it, or null when
         * the server refuses.
         */
        fun exchangePointToALYac(callback: (RewardInfo?) -> Unit) {
            scope.launch {
                val account = withContext(Dispatchers.IO) { RewardServer.exchangePointToAlyac() }
                callback(account?.let { toRewardInfo(it) })
            }
        }

        /**
         * The security missions the server offers, with the jobs they name; missions of jobs this
         * app doesn't know are skipped.
         */
        fun getSecureMissions(callback: (List<RewardMission>?) -> Unit) {
            scope.launch {
                val missions = withContext(Dispatchers.IO) { RewardServer.fetchSecureMissions() }
                callback(missions?.mapNotNull { mission ->
                    toRewardAction(mission.missionName)?.let { RewardMission(it, mission.title, mission.point, mission.done) }
                })
            }
        }
    }

    /** The account from the last answer of the server; null until one came. */
    @Volatile
    private var lastAccount: RewardServer.Account? = null

    private fun toRewardAction(name: String): RewardAction? = RewardAction.values().firstOrNull { it.name == name }

    private fun toRewardInfo(account: RewardServer.Account): RewardInfo {
        lastAccount = account
        val plusMissions = account.plusMissions.mapNotNull { toRewardAction(it) }
        return RewardInfo(
            account.loggedIn, account.point, plusMissions,
            PointInfo(account.accumulatedPoint, account.consumedPoint, account.dailyMaxPoint),
            account.alyacCount, account.stampCount
        )
    }

    private val clientScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Reads the account from the server (a fresh copy); for callers off the main thread.
     */
    suspend fun fetchRewardInfo(): RewardInfo =
            toRewardInfo(withContext(Dispatchers.IO) { RewardServer.fetchAccount(true) })

    /**
     * Whether the user is logged in to the reward account, as the server last said; false until the
     * account was read.
     */
    @JvmStatic
    fun isLogin(): Boolean = lastAccount?.loggedIn == true

    /**
     * Reads today's points of the account and hands them to callback on the main thread.
     */
    @JvmStatic
    fun getPoint(callback: (PointInfo) -> Unit) {
        clientScope.launch {
            val account = withContext(Dispatchers.IO) { RewardServer.fetchAccount(false) }
            callback(toRewardInfo(account).pointInfo)
        }
    }

    /**
     * Tells the server that the user did a mission's job, when the user is logged in; the web
     * banners are no mission and are not sent.
     */
    @JvmStatic
    fun logActionIfPossible(action: RewardAction) {
        if (!action.isMission || !isLogin()) {
            return
        }
        clientScope.launch(Dispatchers.IO) {
            RewardServer.logAction(action.name)
        }
    }

    /**
     * Opens the offer wall for the logged-in user; the callback gets whether it opened. The offer
     * wall is the Eltetec offerwall SDK (com/eltetec/offerwall), which this build doesn't hold, so
     * it never opens here.
     */
    @JvmStatic
    fun showOfferWall(callback: (Boolean) -> Unit) {
        callback(false)
    }

    /**
     * Asks the user to log in to the reward account; its positive button opens the reward main page,
     * where the login starts.
     */
    @JvmStatic
    fun showLoginTypeAOrBDialog(context: Context) {
        RewardLoginDialogAction.show(context)
    }

    private val greenPharmacy = GreenPharmacy()

    @JvmStatic
    fun getGreenPharmacy(): GreenPharmacy = greenPharmacy

    /**
     * The mission the server suggests; without one, a web banner suggestion.
     */
    suspend fun getSuggestion(): Suggestion {
        val suggestion = withContext(Dispatchers.IO) { RewardServer.fetchSuggestion() }
        val action = suggestion?.let { s -> RewardAction.values().firstOrNull { it.name == s.missionName } }
        return if (suggestion == null || action == null) {
            Suggestion(RewardAction.NormalWebBanner, "", "")
        } else {
            Suggestion(action, suggestion.title, suggestion.pointText)
        }
    }

    /**
     * The item that opens the page of a mission's job; null for the web banners.
     */
    @JvmStatic
    fun rewardActionToItemAction(action: RewardAction): SuggestionItem? {
        val type = when (action) {
            RewardAction.AntivirusScan -> ActionType.ShowAntiVirusScanProgressPage
            RewardAction.FileClean -> ActionType.ShowFileCleaningPage
            RewardAction.Memory -> ActionType.ShowMemoryCleaningPage
            RewardAction.Battery -> ActionType.ShowBatteryOptimizePage
            RewardAction.Messenger -> ActionType.ShowMessengerCleaningPage
            RewardAction.Selveza -> ActionType.ShowNotiSelvezaPage
            RewardAction.App -> ActionType.ShowAppManagementPage
            RewardAction.Wifi -> ActionType.ShowWifiPage
            RewardAction.Storage -> ActionType.ShowStorageInfoPage
            RewardAction.AppLock -> ActionType.ShowAppLockerManagePage
            RewardAction.ImageComparison -> ActionType.ShowImageComparisonPrimaryPage
            RewardAction.NormalWebBanner, RewardAction.ScanWebBanner -> null
        }
        return type?.item
    }
}
