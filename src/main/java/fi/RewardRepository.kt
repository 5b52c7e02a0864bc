package fi

import app.actions.SuggestionItem
import hd.RewardAction
import intents.ActionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pharmacy.RewardInfo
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
                val plusMissions = account.plusMissions.mapNotNull { name ->
                    RewardAction.values().firstOrNull { it.name == name }
                }
                callback(RewardInfo(account.loggedIn, account.point, plusMissions))
            }
        }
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
