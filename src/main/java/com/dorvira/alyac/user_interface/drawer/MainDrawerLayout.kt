/*
 * Builds a navigation drawer: getDrawerItems assembles a sectioned menu, and init binds it to a
 * two-column grid RecyclerView through DrawerAdapter and wires the close, settings and reward
 * views. Taps on menu entries go to DrawerItemClickHandler, which closes the drawer first and
 * starts the entry's action only after the close animation delay. The layout listens to itself: it
 * loads the drawer banner and sends an analytics action on each open, and destroys the banner on
 * each close. init must run once the child views exist, because it is the only place the banner is
 * looked up and the listener is added.
 */
package com.dorvira.alyac.user_interface.drawer

import action.BaseAction
import intents.ActionType as ActionItemHolder
import analytics.ActionAnnotations
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.v2.view.ObriVexLayout
import com.dorvira.alyac.common_utils.utils.CountryUtils
import com.dorvira.alyac.event.Event
import app.event.ParamKey as EventKey
import app.event.EventType
import draweritem.DrawerActionItem
import draweritem.DrawerDividerItem
import draweritem.DrawerFooterItem
import draweritem.DrawerHeaderItem
import draweritem.DrawerItem
import draweritem.DrawerSpecialItem
import drawerlist.DrawerAdapter
import drawerlist.DrawerClickListener
import drawerlist.DrawerSpanSizeLookup
import app.event.ParamMap as EventBuilder
import reward.RewardManager
import app.util4.VersionChecks as SdkVersionUtils

class MainDrawerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : DrawerLayout(context, attrs), DrawerLayout.DrawerListener {

    /**
     * Loading and destroying alternate with the drawer's open and close events.
     */
    lateinit var drawerBanner: ObriVexLayout

    /**
     * Each section is a header, its action entries and a divider, with a single footer last. Two
     * entries depend on the device: the Korea check adds the financial-fraud entry, and the SDK
     * check swaps messenger cleaning for storage info with an explicit icon. For example, outside
     * Korea the list has 3 headers, 11 action items, 3 dividers and the footer, 18 items in all;
     * in Korea it has 19.
     */
    private fun getDrawerItems(): List<DrawerItem> {
        return mutableListOf<DrawerItem>().apply {
            add(DrawerHeaderItem(R.string.drawer_header_safety_category))
            add(DrawerActionItem(ActionItemHolder.ShowAntiVirusPage))
            add(DrawerActionItem(ActionItemHolder.ShowNotiSelvezaPage))
            add(DrawerActionItem(ActionItemHolder.ShowAppLocker))
            if (CountryUtils.isKorea()) add(DrawerActionItem(ActionItemHolder.ShowFinancialFraudProtect))
            add(DrawerDividerItem())

            add(DrawerHeaderItem(R.string.drawer_header_speeldy_category))
            add(DrawerActionItem(ActionItemHolder.ShowMemoryCleaningPage))
            add(DrawerActionItem(ActionItemHolder.ShowBatteryOptimizePage))
            add(DrawerActionItem(ActionItemHolder.ShowWifiPage))
            add(DrawerActionItem(ActionItemHolder.ShowBatteryModePage))
            add(DrawerDividerItem())

            add(DrawerHeaderItem(R.string.drawer_header_lightly_category))
            add(DrawerActionItem(ActionItemHolder.ShowFileCleaningPage))
            add(DrawerActionItem(ActionItemHolder.ShowImageComparisonPrimaryPage))
            add(DrawerActionItem(ActionItemHolder.ShowAppManagementPage))
            if (SdkVersionUtils.isOverR()) {
                add(DrawerActionItem(ActionItemHolder.ShowStorageInfoPrimaryPage, R.drawable.ico_drawer_storage_info))
            } else {
                add(DrawerActionItem(ActionItemHolder.ShowMessengerCleaningPage))
            }
            add(DrawerDividerItem())

            add(DrawerFooterItem())
        }
    }

    /**
     * Dispatches by item type; headers and dividers match no branch, so tapping them does nothing.
     */
    val itemClickHandler: (DrawerItem) -> Unit =
        DrawerItemClickHandler()

    fun init() {
        val menu: List<DrawerItem> = getDrawerItems() + emptyList<DrawerItem>()

        val drawerAdapter: DrawerAdapter = DrawerAdapter(
            menu,
            itemClickHandler
        )

        val layoutManager: GridLayoutManager = GridLayoutManager(
            context,
            2
        )
        // The grid has two spans, and the lookup built from the adapter decides for each position
        // how many of them an item covers.
        layoutManager.spanSizeLookup = DrawerSpanSizeLookup(drawerAdapter)

        // Each findViewById result is null-checked, so a layout lacking one of these views skips
        // that binding instead of failing.
        findViewById<RecyclerView>(R.id.recycler_view_main_drawer)?.apply {
            this.layoutManager = layoutManager
            adapter = drawerAdapter
        }

        drawerBanner = findViewById(R.id.display_advertisement_layout_for_drawer)

        // The listener is added only here, after drawerBanner is assigned, so the open and close
        // callbacks that use it start arriving after that assignment.
        addDrawerListener(this)

        // Each button gets its own listener with this layout and a distinct code.
        findViewById<View>(R.id.image_view_drawer_close)?.setOnClickListener(
            DrawerClickListener(
                this,
                0
            )
        )
        findViewById<View>(R.id.image_view_setting)?.setOnClickListener(
            DrawerClickListener(
                this,
                1
            )
        )
        // The reward text is made visible and clickable only when RewardManager.readyToUse() is
        // true; otherwise its visibility stays as the layout defines it.
        findViewById<View>(R.id.text_view_drawer_reward)?.let { tx ->
            if (RewardManager.readyToUse()) {
                tx.visibility = View.VISIBLE
                tx.setOnClickListener(
                    DrawerClickListener(
                        this,
                        2
                    )
                )
            }
        }
    }

    /**
     * Action 실행 전에 Drawer 를 close 하면서 Animation 에 의해 close 완료될때 딜레이를 갖는다
     */
    fun closeDrawerThen(action: (() -> Unit)?) {
        closeDrawer(GravityCompat.START)
        // With a null action only the close happens; otherwise the delay is the platform's medium
        // animation time in milliseconds.
        action?.let {
            postDelayed(action, resources.getInteger(android.R.integer.config_mediumAnimTime).toLong())
        }
    }

    /**
     * Required by DrawerListener; slide progress and state changes are not used.
     */
    override fun onDrawerStateChanged(newState: Int) = Unit

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) = Unit

    override fun onDrawerClosed(drawerView: View) {
        drawerBanner.destroy()
    }

    /**
     * Empty action whose label annotation names the analytics event started on each drawer open.
     */
    @ActionAnnotations.Label(label = "M_Drawer_Touch")
    class MainDrawerTouchAction : BaseAction()

    /**
     * Analytics 를 위한 전송 로직 처리 영역
     */
    override fun onDrawerOpened(drawerView: View) {
        drawerBanner.load()
        MainDrawerTouchAction()
            .startAction(Event(EventType.SendAnalytics))
    }

    /**
     * Drawer Click 처리에 대한 부분
     */
    private inner class DrawerItemClickHandler : (DrawerItem) -> Unit {
        /**
         * Every branch defers its work through closeDrawerThen. Only action items attach the
         * IsDrawer flag to their OnBtnClicked event. The footer uses safe calls, so a footer
         * without an action type does nothing after closing. Special items send the bare event.
         */
        override fun invoke(drawerItem: DrawerItem) {
            if (drawerItem is DrawerActionItem) {
                closeDrawerThen {
                    val ipb = EventBuilder()
                    ipb.put(EventKey.IsDrawer, true)
                    drawerItem.itemActionType.item.startAction(
                        Event(EventType.OnBtnClicked, ipb)
                    )
                }
            } else if (drawerItem is DrawerFooterItem) {
                closeDrawerThen {
                    drawerItem.itemActionType?.item?.startAction(Event(EventType.OnBtnClicked))
                }
            } else if (drawerItem is DrawerSpecialItem) {
                closeDrawerThen {
                    drawerItem.itemActionType.item.startAction(Event(EventType.OnBtnClicked))
                }
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
