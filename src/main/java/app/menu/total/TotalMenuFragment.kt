/*
 * Shows the total-menu tab as a recycler list and keeps its notice badge and ad-free banner
 * current. init wires the header settings click and creates the adapter from MenuItemList. Each
 * resume refreshes the badge, shows or hides the ad-free banner, and redraws the list.
 * refreshBadge compares the notifier's channel count with the count cached on MenuItemList; on a
 * change it rebuilds the items and posts a badge refresh to the main activity. onEvent also shows
 * snackbars for custom-text and clipboard-clean events.
 */
package app.menu.total

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import analytics.FirebaseTracker
import app.analytics2.AppNotifier
import app.dispatch4.PurchaseHelper
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import app.fishing.ui.BaseBindingFragment
import app.navigation.BasePageFragment.TabPlacement
import app.briberel.ActionClickListener
import app.imageload.DefaultProvider
import app.snackbar.SnackbarBuilder
import app.toast.ToastUtils
import com.dorvira.alyac.R
import app.databinding.TotalMenuPageCardBinding as FragmentTotalMenuPageCardLayoutBinding
import com.dorvira.alyac.event.Event
import event.bus.EventBuses
import event.bus.EventTarget

@FirebaseEvent
class TotalMenuFragment : BaseBindingFragment<FragmentTotalMenuPageCardLayoutBinding>() {

    override fun getTitleStringId() = R.string.page_title_total_menu

    /**
     * Stays null until init runs with a non-null binding. refreshBadge and onResume skip adapter
     * work while it is null.
     */
    var totalMenuAdapter: MenuItemList? = null

    override fun tabIconResId(): Int = R.drawable.tab_more_selector

    override fun getViewBind(): (View) -> FragmentTotalMenuPageCardLayoutBinding {
        return FragmentTotalMenuPageCardLayoutBinding::bind
    }

    override fun getLayoutResId(): Int = R.layout.fragment_total_menu_page_card_layout

    override fun getAdPlacement(): TabPlacement = TabPlacement.TOTAL

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String? =
        "SV00_2_Gnb"

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? =
        AnalyticsEvents.INSTANCE.getParam("SV_All")

    override fun init() {
        binding?.run {
            layoutCustomHeaderBar.setOnClickSetting { DefaultProvider(7).invoke() }
            recyclerView.run {
                layoutManager = LinearLayoutManager(context)
                setHasFixedSize(true)

                // refreshBadge uses the same builder, so the item list reflects the cached
                // noticeRegisterPushCount.
                val itemList = MenuItemList.getItemList(context)

                totalMenuAdapter = MenuItemList(itemList).also { adapter = it }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding?.run {
            recyclerView?.run {
                // Does nothing if the binding is already null at this point.
                recycledViewPool?.clear()
            }
        }
    }

    fun refreshBadge() {
        // Keeps requireContext below from throwing when the fragment is not attached.
        if (isAdded) {
            var count = AppNotifier.INSTANCE.getChannelNotificationCount("NoticeRegisterPush")
            // Example: cached 0, notifier reports 2, so 2 is stored, items are rebuilt and the
            // event is posted. A later call that still sees 2 stops here, including one triggered
            // by that same event reaching this fragment.
            if (count != MenuItemList.noticeRegisterPushCount) {
                MenuItemList.noticeRegisterPushCount = count

                totalMenuAdapter?.run {
                    val itemList = MenuItemList.getItemList(requireContext())
                    updateDataSet(itemList)
                }

                EventBuses.postTo(EventType.TotalTabBadgeRefresh,
                    ParamMap(TotalMenuFragment::class.java),
                    EventTarget.toMainActivity)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        refreshBadge()

        binding?.run {
            // return@run leaves only this block, so the adapter redraw below still runs when the
            // banner is missing.
            val banner = layoutAlyacAdFreeBanner?.root ?: return@run
            val shouldShow = PurchaseHelper.shouldShowAlyacAdFreeEntry()

            if (shouldShow) {
                banner.visibility = View.VISIBLE
                banner.setOnClickListener(ActionClickListener(17))
                // Logged on every resume while the banner is visible.
                FirebaseTracker.INSTANCE.sendFirebaseEvent(
                    "All_Tab",
                    AnalyticsEvents.INSTANCE.getParam("All_AlyacAdFree_Viewed")
                )
            } else {
                banner.visibility = View.GONE
            }
        }

        totalMenuAdapter?.run {
            // Full redraw on every resume, even when refreshBadge already replaced the data.
            notifyDataSetChanged()
        }
    }

    override fun onEvent(event: Event) {
        super.onEvent(event)

        // Events with no type are dropped.
        val eventType = event.type ?: return
        // Other event types are ignored.
        when (eventType) {
            EventType.RequestCustomSnackBar -> {
                SnackbarBuilder(view).apply {
                    // The parameter is read as a string resource id.
                    text = getString(event.params.getInt(ParamKey.CustomSnackBarText))
                }.build().show()
            }
            EventType.ProtectClipboardStarted -> {
                ToastUtils.showSnackBarToast(context,
                    getString(R.string.clipboard_history_clean_finish),
                    R.drawable.check_checked_circle_transparent_24)
            }
            EventType.TotalTabBadgeRefresh -> {
                refreshBadge()
            }
            else -> {}
        }
    }
}
