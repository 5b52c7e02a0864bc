/*
 * Drives a home card that shows reward missions in a horizontal list with a page indicator, plus
 * loading and retry layers. initRootView wires up the list and starts the first load. loadMissions
 * shows the loading layer and asks the reward repository for missions through a
 * SecureMissionsCallback that holds this binder. It also attaches a MissionScrollListener that
 * holds this binder, so those two objects can drive refreshIndicator and the layouts. Two nested
 * parameter classes turn the RewardAction carried by an event into analytics parameters for the go
 * and save actions.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.user_interface.custom_view.CommonIndicator
import analytics.FirebaseEvent as AnalyticsLabel
import analytics.AnalyticsEvents as AnalyticsParams
import fi.RewardRepository
import hd.RewardAction
import app.util4.convertDpToPixel
import app.util4.disableItemAnimate
import app.util4.disableItemChangeAnimations
import app.actions.SuggestionItem as ActableItem
import app.actions.ActionItem as ActionWithParameter
import lf.SpaceItemDecoration
import app.event.ParamKey as EventParamKey
import ml.MissionAdapter
import app.welratia.HomeCardView as CardViewBinder
import ug.MissionScrollListener
import ug.SecureMissionsCallback

class RewardPlusMissionCardViewBinder : CardViewBinder {

    @BindView(R.id.view_indicator)
    internal lateinit var commonIndicator: CommonIndicator

    @BindView(R.id.recycler_view_mission)
    internal lateinit var recyclerView: RecyclerView

    @BindView(R.id.layout_reward_plus_mission_body)
    internal lateinit var layoutBody: View

    @BindView(R.id.layout_reward_plus_mission_loading)
    internal lateinit var layoutLoading: View

    @BindView(R.id.layout_reward_plus_mission_retry)
    internal lateinit var layoutRetry: View

    private var adapter: MissionAdapter? = null

    /**
     * Divisor in refreshIndicator that turns an item position into a page number, so it must not
     * be zero.
     */
    private var itemsPerPage: Int = 1

    /**
     * Kept so that a reload can detach the previous listener before adding a new one.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    override fun initRootView(rootView: View) {
        // Must run first, because every BindView field is lateinit and reading one before binding
        // throws.
        ButterKnife.bind(this, rootView)
        recyclerView.let { recyclerView ->
            val adapter = MissionAdapter()
            this.adapter = adapter
            recyclerView.setHasFixedSize(true)
            // Stable ids let RecyclerView match rows across updates, so the adapter must give each
            // mission a distinct id.
            adapter.setHasStableIds(true)
            convertDpToPixel(8f, recyclerView.context).toInt().let { itemSpacing ->
                recyclerView.addItemDecoration(SpaceItemDecoration(itemSpacing))
            }
            recyclerView.adapter = adapter
            // refreshIndicator casts this layout manager to LinearLayoutManager, so swapping in
            // another type breaks the indicator.
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.disableItemAnimate()
            recyclerView.disableItemChangeAnimations()
        }
        loadMissions()
    }

    /**
     * Nothing from the bound item is used; the list is filled by loadMissions instead.
     */
    override fun onBind(item: ActableItem) {
    }

    @OnClick(R.id.layout_reward_plus_mission_retry)
    fun onClickLoadRetry() {
        loadMissions()
    }

    @OnClick(R.id.layout_reward_plus_mission_loading)
    fun onClickLoading() {
        /** consume click event */
    }

    fun loadMissions() {
        layoutLoading.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the retry layout's space, so the card does not change
        // size while loading.
        layoutRetry.visibility = View.INVISIBLE
        RewardRepository
                .getGreenPharmacy()
                .getSecureMissions(SecureMissionsCallback(this))
        // Without this removal, every retry would stack one more listener on the same list.
        scrollListener?.let { recyclerView.removeOnScrollListener(it) }
        scrollListener = MissionScrollListener(this).also { recyclerView.addOnScrollListener(it) }
    }

    fun refreshIndicator(recyclerView: RecyclerView) {
        val firstPrevLastVisiblePosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        val firstLastVisiblePosition = (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
        // the first page is shown while the first item is fully visible
        commonIndicator.setCurrent(if (firstPrevLastVisiblePosition == 0) 0 else
            (firstLastVisiblePosition / itemsPerPage) + if (firstLastVisiblePosition % itemsPerPage == 0) 0 else 1)
    }

    @AnalyticsLabel(label = "AD01_Scan_In_AD_Click")
    class RewardMissionGoParameter : ActionWithParameter() {

        /**
         * Reads the RewardAction stored under EventParamKey.AnalyticsParameter, maps it to a go
         * parameter name for that mission, and lets AnalyticsParams build the Bundle. The cast
         * throws if the event holds no RewardAction there, and unlisted actions fall to the else
         * branch.
         */
        override fun getParameter(event: Event, annotation: Annotation): Bundle {
            return AnalyticsParams.INSTANCE.getParam(
                when (event.params[EventParamKey.AnalyticsParameter] as RewardAction) {
                    RewardAction.AntivirusScan -> "GR11_Mission_SC_Go"
                    RewardAction.FileClean -> "GR12_Mission_CL_Go"
                    RewardAction.Memory -> "GR13_Mission_ME_Go"
                    RewardAction.Battery -> "GR14_Mission_BA_Go"
                    RewardAction.Messenger -> "GR15_Mission_Kakao_Go"
                    RewardAction.Selveza -> "GR16_Mission_SM_Go"
                    RewardAction.App -> "GR17_Mission_App_Go"
                    RewardAction.Wifi -> "GR18_Mission_Wifi_Go"
                    RewardAction.Storage -> "GR19_Mission_Storage_Go"
                    RewardAction.AppLock -> "GR20_Mission_AppLock_Go"
                    RewardAction.ImageComparison -> "GR20_Mission_Photos_Go"
                    else -> ""
                }
            )
        }
    }

    @AnalyticsLabel(label = "AD01_Scan_In_AD_Click")
    class RewardMissionSaveParameter : ActionWithParameter() {

        /**
         * Same mapping as the go variant but with a Save suffix. Both classes carry the same
         * analytics label, so only the parameter tells them apart.
         */
        override fun getParameter(event: Event, annotation: Annotation): Bundle {
            return AnalyticsParams.INSTANCE.getParam(
                when (event.params[EventParamKey.AnalyticsParameter] as RewardAction) {
                    RewardAction.AntivirusScan -> "GR11_Mission_SC_Save"
                    RewardAction.FileClean -> "GR12_Mission_CL_Save"
                    RewardAction.Memory -> "GR13_Mission_ME_Save"
                    RewardAction.Battery -> "GR14_Mission_BA_Save"
                    RewardAction.Messenger -> "GR15_Mission_Kakao_Save"
                    RewardAction.Selveza -> "GR16_Mission_SM_Save"
                    RewardAction.App -> "GR17_Mission_App_Save"
                    RewardAction.Wifi -> "GR18_Mission_Wifi_Save"
                    RewardAction.Storage -> "GR19_Mission_Storage_Save"
                    RewardAction.AppLock -> "GR20_Mission_AppLock_Save"
                    RewardAction.ImageComparison -> "GR20_Mission_Photos_Save"
                    else -> ""
                }
            )
        }
    }
}
