/*
 * Builds the home page as a card list that starts with a dashboard card, then fills the rest in
 * the background. Suggestion cards are collected off the main thread and appended to the adapter's
 * item list. A reward-race card is added or removed from the same list whenever
 * SuggestionPolicyHelper.readyToUse() changes. A bottom guide banner is shown for a few seconds,
 * either on request or when enough days have passed. The adapter registers with the bus in
 * onCreateView and unregisters in onDestroyView, so those two calls stay paired.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.dorvira.alyac.R
import com.dorvira.alyac.common_utils.common_interfaces.ids.AdvertisementPlacementId
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.user_interface.pages.BaseCardViewPageFragment
import app.shared.core.SuggestionConfig
import app.shared.core.events.DialogRequest
import app.shared.core.issue.SuggestionIssueHelper
import app.shared.core.issue.IssueChecker.BadStatusCheck
import app.prefs.AppSettings
import app.prefs.AppUpdateType
import app.shared.core.analytics.ScreenTrackAnnotation
import app.shared.core.style.motion.ThemeUtils
import app.shared.core.userinterface.adapter.BaseCardAdapter
import app.shared.core.userinterface.adapter.cards.views.ads.AdPlacementType
import app.shared.core.userinterface.data.types.InformationTypes
import app.shared.core.userinterface.data.feature.policy.SuggestionPolicyHelper
import app.shared.core.userinterface.data.prefs.HomeGuidePreferences
import app.shared.core.userinterface.pages.cards.CardPageContract
import app.shared.core.userinterface.pages.cards.adapters.HomeCardViewAdapter
import app.shared.core.userinterface.pages.tracking.SuggestionEventSender
import app.shared.core.userinterface.widgets.animation.guide.GuideHideAnimator
import app.shared.core.userinterface.widgets.animation.guide.GuideShowAnimator
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@ScreenTrackAnnotation.ModeScreen(screenName = "SV_Home")
@ScreenTrackAnnotation.BatteryScreen(screenName = "SV_Home")
@ScreenTrackAnnotation.ModeScreenSetting(screenName = "SV_Home")
class HomePageFragment : BaseCardViewPageFragment(), CardPageContract {

    /**
     * Bound by ButterKnife and nullable, so every use goes through ?. and does nothing when the
     * view is absent.
     */
    @BindView(R.id.bottom_guide_area)
    @JvmField
    var mBottomGuideArea: View? = null

    /**
     * The list starts with only the Dashboard item, so the dashboard is always row 0 and loaded
     * suggestions follow it. The map sets which ad placement ids each ad type may use.
     */
    private val cardViewAdapter = HomeCardViewAdapter(
        mutableListOf(
            InformationTypes.Dashboard.item
        ),
        null,
        mapOf(
            AdPlacementType.Banner to listOf(AdvertisementPlacementId.HomePageCard),
            AdPlacementType.Native to listOf(
                AdvertisementPlacementId.MainActivity,
                AdvertisementPlacementId.HomePageCard
            )
        )
    )

    init {
        // Suggestions are collected on Dispatchers.Default, but the adapter's list is changed and
        // notified only back on Main.
        CoroutineScope(Dispatchers.Main).launch {
            val loadedSuggestions = withContext(Dispatchers.Default) {
                val issues = SuggestionIssueHelper.collectSuggestionItems(SuggestionConfig.homeCardPolicy)
                if (SuggestionPolicyHelper.readyToUse())
                    // Index 1 places the reward card after the first suggestion and needs at least
                    // one collected item. For example, [A, B] becomes [A, RewardRace, B], which
                    // sits behind the dashboard as rows 1, 2 and 3.
                    issues.add(1, InformationTypes.RewardRace.item)
                issues
            }
            val items = cardViewAdapter.items
            val start = items.size
            items.addAll(loadedSuggestions)
            // The appended suggestions are reported as inserted after the previous last row.
            cardViewAdapter.notifyItemRangeInserted(start, loadedSuggestions.size)
            SuggestionEventSender.sendEvent(loadedSuggestions)
        }
    }

    /**
     * Starts with the readiness value read at construction, and the callback acts only when the
     * value flips. Inserting at minOf(2, size) puts the card in row 2 once suggestions are loaded,
     * matching the init position, and in row 1 when only the dashboard is present. The contains
     * check stops a duplicate when init already added it. The callback changes the list without
     * notifying the adapter.
     */
    private var rewardDelegated: Boolean by Delegates.observable(SuggestionPolicyHelper.readyToUse()) { _, old, new ->
        if (old != new) {
            if (new) {
                if (!cardViewAdapter.items.contains(InformationTypes.RewardRace.item)) {
                    cardViewAdapter.items.add(minOf(2, cardViewAdapter.items.size), InformationTypes.RewardRace.item)
                }
            } else cardViewAdapter.items.remove(InformationTypes.RewardRace.item)
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is assigned before the full refresh, so any insert or remove made by the
        // observer is redrawn.
        rewardDelegated = SuggestionPolicyHelper.readyToUse()
        cardViewAdapter.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        cardViewAdapter.registerBusStop()
        // The non-forced check is posted so it runs after the current view setup has finished.
        view?.post { showBottomGuideArea(false) }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cardViewAdapter.unregisterBusStop()
        // Dropping the pooled view holders keeps them from outliving the destroyed view.
        view?.findViewById<RecyclerView>(R.id.recycler_view)
            ?.recycledViewPool
            ?.clear()
    }

    /**
     * Intentionally a no-op for this page.
     */
    override fun onForceUpdate(isForceUpdate: Boolean) {
    }

    override fun getLayoutResId(): Int = R.layout.fragment_home_page_card_layout

    override fun getTitleStringId(): Int = R.string.page_title_home

    override fun isMarked(): Boolean = BadStatusCheck.Bad.checkStatus()

    override fun getCardAdapter(): BaseCardAdapter = cardViewAdapter

    override fun forceUpdate() {
        // Only Dashboard rows are redrawn, found by their current index.
        for (indexedValue in cardViewAdapter.items.withIndex()) {
            if (indexedValue.value.itemType == InformationTypes.Dashboard) {
                cardViewAdapter.notifyItemChanged(indexedValue.index)
            }
        }
    }

    // Shown when forced, after an app update on first run, or once the gap since the last showing has passed
    private fun showBottomGuideArea(isForce: Boolean = false) {
        var isNeedToShow = false
        val lastShowTime: Long = HomeGuidePreferences.lastHomePageBottomGuideShowTime
        // A zero timestamp means the guide has never been shown. In that case it appears only if
        // the app was updated.
        if (lastShowTime == 0L) {
            isNeedToShow = AppSettings.appUpdateType != AppUpdateType.NOT_UPDATE.ordinal
        }
        if (isForce) {
            isNeedToShow = true
        } else {
            when {
                isNeedToShow -> isNeedToShow = true
                lastShowTime != 0L -> {
                    // Elapsed time is truncated to whole days. For example, 8 days ago gives 8 ≥ 7
                    // and shows the guide, while 6.9 days gives 6 and hides it.
                    isNeedToShow = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - lastShowTime) >= SHOWING_GAP
                }
                else -> isNeedToShow = false
            }
        }

        if (isNeedToShow) {
            mBottomGuideArea?.let { bottomGuideArea ->
                bottomGuideArea.visibility = View.VISIBLE

                // Both animators start at once. The hide animation waits 3500 ms, so the banner
                // stays visible for about 3.5 seconds.
                val showAnimator =
                    GuideShowAnimator(bottomGuideArea, true).get(context, ThemeUtils.normal())
                showAnimator.start()
                val hideAnimator =
                    GuideHideAnimator(bottomGuideArea).get(context, ThemeUtils.normal())
                hideAnimator.startDelay = 3500
                hideAnimator.start()
                // The timestamp is saved only when the view exists, so a missing view leaves the
                // next check unchanged.
                HomeGuidePreferences.lastHomePageBottomGuideShowTime = System.currentTimeMillis()
            }
        } else
            mBottomGuideArea?.visibility = View.GONE
    }

    override fun onEvent(event: Event) {
        super.onEvent(event)
        when (event.type) {
            // A requested guide bypasses the timing rules.
            DialogRequest.ShowHomePageBottomGuide -> showBottomGuideArea(true)
            DialogRequest.ChangeHomeSuggestionCard -> cardViewAdapter.changeHomeSuggestionCard()
            // Every row equal to the reward-race item is redrawn in place without changing the
            // list.
            DialogRequest.RewardRaceCardViewDataChanged -> cardViewAdapter.items.withIndex()
                .forEach { indexedValue ->
                    if (indexedValue.value == InformationTypes.RewardRace.item)
                        cardViewAdapter.notifyItemChanged(indexedValue.index)
                }
        }
    }

    companion object {
        /**
         * Compared with whole elapsed days.
         */
        private const val SHOWING_GAP = 7 // day
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tells the RecyclerView its size may change with content, since rows are inserted and
        // removed after the view is created.
        view.findViewById<RecyclerView>(R.id.recycler_view)
            ?.setHasFixedSize(false)
    }
}
