/*
 * Renders one menu row for an action: an icon, a title, an optional new mark and a numeric badge.
 * Tapping the row starts that action and sends an analytics event. The row is built in a fixed
 * order: createViewHolder caches the row's views in an ItemViewHolder, then bindViewHolder fills
 * them from the constructor values and installs the click handler. The icon and title come from
 * the constructor resources when they are nonzero, and from the two resolver fields otherwise.
 * onItemClick first starts the action's own item with an IsDrawer flag, then maps the action type
 * to an analytics parameter bundle and sends it through a short-lived ActionItem.
 */
package menu.list

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import app.actions.ActionItem
import app.actions.ItemProvider
import adapter.DataSetUpdater
import app.cleaner.item.PageRegistry as ActionItemTextInfo
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import app.flexible.ExpandableViewHolderBase
import app.list.item.BaseItem
import app.ongoing.shortcut.DrawableItemResolver
import com.dorvira.alyac.R
import com.dorvira.alyac.R.id as ViewIds
import com.dorvira.alyac.event.Event
import com.igaworks.ssp.R.id as Id
import intents.ActionType

/**
 * A zero in customIconRes or customTitleRes means no override, so the resolvers supply the icon or
 * title. A newMarkCount of zero or less hides the badge. itemActionType.toString() is passed to
 * BaseItem as its constructor argument.
 */
class TotalMenuItem(val itemActionType: ItemProvider, val customIconRes: Int = 0, val customTitleRes: Int = 0, val newMarkYN: Boolean = false, val newMarkCount: Int = 0, val iconYN: Boolean = true)
    : BaseItem<TotalMenuItem.ItemViewHolder>(itemActionType.toString()) {

    override fun getLayoutRes(): Int = R.layout.list_item_total_menu

    /**
     * Each item instance builds its own resolvers, and bindViewHolder queries them with the
     * indexed get operator, passing a context and itemActionType.
     */
    private val asActionItemTextInfo : ActionItemTextInfo = ActionItemTextInfo()
    private val asDrawerIcon = DrawableItemResolver()

    /**
     * Compares the action type against a fixed set of ActionType values using ==, so equals
     * decides the match. On the first match it fetches a parameter bundle by name from
     * AnalyticsEvents.INSTANCE, sends it under the label "All_Tab", and returns, so each click
     * sends at most one event. Any type not listed sends nothing.
     */
    private fun sendFirebaseEvent(actionItemType: ItemProvider){
        if(actionItemType == ActionType.ShowAntiVirusStartPage){
            AnalyticsEvents.INSTANCE.getParam("All_Scan_Clicked").also { param ->
                sendFirebaseEvent("All_Tab",param)
            }
            return
        }

        if(actionItemType == ActionType.AntiVirusDBUpdateDialog){
            AnalyticsEvents.INSTANCE.getParam("All_DBUpdate_Clicked").also { param ->
                sendFirebaseEvent("All_Tab",param)
            }
            return
        }

        if(actionItemType == ActionType.ShowDraleNoPage){
            AnalyticsEvents.INSTANCE.getParam("All_AntiFishing_Clicked").also { param ->
                sendFirebaseEvent("All_Tab",param)
            }
            return
        }

        if(actionItemType == ActionType.ShowQShingPage){
            AnalyticsEvents.INSTANCE.getParam("All_Qr_Clicked").also { param ->
                sendFirebaseEvent("All_Tab",param)
            }
            return
        }

        if(actionItemType == ActionType.ShowVallaVikMainPage){
            AnalyticsEvents.INSTANCE.getParam("All_Sd_Clicked").also { param ->
                sendFirebaseEvent("All_Tab",param)
            }
            return
        }

        if(actionItemType == ActionType.ShowNotiSelvezaPage){
            AnalyticsEvents.INSTANCE.getParam("All_Selveza_Clicked").also { param ->
                sendFirebaseEvent("All_Tab",param)
            }
            return
        }

        if(actionItemType == ActionType.ShowDalteNiaPage){
            AnalyticsEvents.INSTANCE.getParam("All_Pd_Click").also { param ->
                sendFirebaseEvent("All_Tab",param)
            }
            return
        }

        if(actionItemType == ActionType.ShowBribeRelPage){
            AnalyticsEvents.INSTANCE.getParam("All_BribeRel_Clicked").also { param ->
                sendFirebaseEvent("All_Tab",param)
            }
            return
        }

        if(actionItemType == ActionType.ShowWifiPage){
            AnalyticsEvents.INSTANCE.getParam("All_Wifi_Clicked").also { param ->
                sendFirebaseEvent("All_Tab",param)
            }
            return
        }

        if(actionItemType == ActionType.ShowAppLocker){
            AnalyticsEvents.INSTANCE.getParam("All_AppLock_Clicked").also { param ->
                sendFirebaseEvent("All_Tab",param)
            }
            return
        }

        if(actionItemType == ActionType.ShowPrivacyManualCleanerPage){
            AnalyticsEvents.INSTANCE.getParam("All_InternetClean_Clicked").also { param ->
                sendFirebaseEvent("All_Tab",param)
            }
            return
        }

        if(actionItemType == ActionType.ShowClipboardHistoryCleanerDialog){
            AnalyticsEvents.INSTANCE.getParam("All_ClipboardClean_Clicked").also { param ->
                sendFirebaseEvent("All_Tab",param)
            }
            return
        }

        if(actionItemType == ActionType.ShowSmartPhishingProtect){
            AnalyticsEvents.INSTANCE.getParam("All_PhishingProtection_Clicked").also { param ->
                sendFirebaseEvent("All_Tab",param)
            }
            return
        }

        if(actionItemType == ActionType.ShowFamilyPhoneProtect){
            AnalyticsEvents.INSTANCE.getParam("All_FamilyProtection_Clicked").also { param ->
                sendFirebaseEvent("All_Tab",param)
            }
            return
        }

        if(actionItemType == ActionType.ShowPhoneLossProtect){
            AnalyticsEvents.INSTANCE.getParam("All_MobileLossProtection_Clicked").also { param ->
                sendFirebaseEvent("All_Tab",param)
            }
            return
        }

        if(actionItemType == ActionType.ShowAutoCall){
            AnalyticsEvents.INSTANCE.getParam("All_AutoCall_Clicked").also { param ->
                sendFirebaseEvent("All_Tab",param)
            }
            return
        }

        if(actionItemType == ActionType.ShowFileCleanStartPage){
            AnalyticsEvents.INSTANCE.getParam("All_BeltaLor_Clicked").also { param ->
                sendFirebaseEvent("All_Tab",param)
            }
            return
        }

        if(actionItemType == ActionType.ShowStorageInfoStartPage){
            AnalyticsEvents.INSTANCE.getParam("All_StorageClean_Clicked").also { param ->
                sendFirebaseEvent("All_Tab",param)
            }
            return
        }

        if(actionItemType == ActionType.ShowImageComparisonStartPage){
            AnalyticsEvents.INSTANCE.getParam("All_PhotoClean_Clicked").also { param ->
                sendFirebaseEvent("All_Tab",param)
            }
            return
        }

        if(actionItemType == ActionType.ShowAppManagementPage){
            AnalyticsEvents.INSTANCE.getParam("All_AppManage_Clicked").also { param ->
                sendFirebaseEvent("All_Tab",param)
            }
            return
        }

        // This is the only branch that uses a different label, "Alyac_Ad_Free_Restore", instead of
        // "All_Tab".
        if(actionItemType == ActionType.ShowInAppPurchaseRecovery){
            AnalyticsEvents.INSTANCE.getParam("AAF_Restore_Click").also { param ->
                sendFirebaseEvent("Alyac_Ad_Free_Restore",param)
            }
            return
        }
    }

    private fun sendFirebaseEvent(label: String, param: Bundle) {
        @FirebaseEvent
        object : ActionItem() {
            override fun getCustomLabel(event: Event?, annotation: Annotation): String {
                return label
            }

            override fun getParameter(event: Event?, annotation: Annotation): Bundle {
                return param
            }
        }.startAction(Event(EventType.OnBtnClicked))
    }

    /**
     * An inner class, so each holder keeps a reference to its TotalMenuItem. Every findViewById
     * runs once per holder instead of on every bind. The image view's id comes from
     * com.igaworks.ssp.R.id, while the other ids come from the app's R.id.
     */
    inner class ItemViewHolder(itemView: View , dataSetUpdater: DataSetUpdater?)
        : ExpandableViewHolderBase(itemView, dataSetUpdater){
        val textView : TextView = itemView.findViewById(ViewIds.text_view)
        val imageView : ImageView = itemView.findViewById(Id.image_view)
        val newMark : ImageView = itemView.findViewById(ViewIds.new_mark)
        val gotoMark: ImageView = itemView.findViewById(ViewIds.goto_mark)
        val badgeCount: TextView = itemView.findViewById(ViewIds.badge_count)
    }

    override fun createViewHolder(itemView: View, dataSetUpdater: DataSetUpdater?): ItemViewHolder = ItemViewHolder(itemView,dataSetUpdater)

    /**
     * Throws NullPointerException if no holder is passed. Holders can be reused for other rows, so
     * each block below sets visibility in both branches, and the text is always set. This keeps
     * the icon, new mark or badge from a previous row from staying visible.
     */
    override fun bindViewHolder(dataSetUpdater: DataSetUpdater?, viewHolder: ItemViewHolder?, situationCode: Int, payloads: MutableList<Any>?) {
        viewHolder!!

        // 아이콘
        val imageView = viewHolder.imageView
        if(iconYN){
            imageView.visibility = View.VISIBLE
            // Zero works as the "no resource" value because Android never assigns 0 as a valid
            // resource id.
            if(0 != customIconRes)
                imageView.setImageResource(customIconRes)
            else
                imageView.setImageDrawable(asDrawerIcon[imageView.context, itemActionType])
        } else {
            imageView.visibility = View.GONE
        }

        //타이틀
        val textView = viewHolder.textView
        if(0 != customTitleRes){
            textView.text = textView.context.getString(customTitleRes)
        } else {
            // The title comes from the registry entry for this action type, which supplies the
            // text through getTitleText.
            val actionInfo = asActionItemTextInfo[textView.context, itemActionType]
            textView.text = actionInfo.getTitleText(textView.context)
        }

        //NEW ICON
        if(newMarkYN)
            viewHolder.newMark.visibility = View.VISIBLE
        else
            viewHolder.newMark.visibility = View.GONE

        //NEW COUNT
        if(newMarkCount <= 0) {
            viewHolder.badgeCount.visibility = View.GONE
        } else {
            if(newMarkCount >= 100)
                viewHolder.badgeCount.setText(R.string.badge_count_over_limit)
            else
                viewHolder.badgeCount.text = "$newMarkCount"
            // The badge is made visible only after its text is set, in both text branches.
            viewHolder.badgeCount.visibility = View.VISIBLE
        }

        // Each bind sets a new listener on the row's root view, replacing the one from any earlier
        // bind, so a reused holder always calls into the item bound last.
        viewHolder.itemView.setOnClickListener { onItemClick(it) }

    }

    /**
     * Starts the action before sending analytics. The action's event carries a ParamMap with
     * IsDrawer set to true. The view argument is not used.
     */
    fun onItemClick(view: View) {
        ParamMap().also { map ->
            map.put(ParamKey.IsDrawer, true)
            itemActionType.item.startAction(Event(EventType.OnBtnClicked, map))
        }

        // Calls the type-based overload, which sends nothing for action types it does not list.
        sendFirebaseEvent(itemActionType)
    }
}
