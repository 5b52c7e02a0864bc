package ug

import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import app.settings.ActionRegistry
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders.WifiConnectionNotifyCardViewBinder2
import com.dorvira.alyac.user_interface.popups.bottomsheet_center.SpinnerBottomSheetDialog
import h70.CustomItemClickListener

/**
 * Wi-Fi connection notify level picked in the sheet: the level's value goes to the notify-level
 * action, then the chosen text is shown on the binder's selector.
 */
class SpinnerItemClickListener(
    @JvmField val binder: WifiConnectionNotifyCardViewBinder2,
    @JvmField val sheet: SpinnerBottomSheetDialog
) : CustomItemClickListener {
    override fun onItemClicked(item: String, position: Int) {
        val params = ParamMap(sheet.javaClass)
        params.put(ParamKey.WifiConnectionNotifyValue, binder.securityLevels[position].value)
        ActionRegistry.WifiConnectionNotifySecurityLevel.item.startAction(Event(EventType.OnCheckedChanged, params))
        binder.mType.text = item
    }
}
