package cards

import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import app.settings.ActionRegistry
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders.AppLockerUsingTypeCardViewBinder
import com.dorvira.alyac.user_interface.popups.bottomsheet_center.SpinnerBottomSheetDialog
import h70.CustomItemClickListener as SpinnerItemListener

/**
 * App lock type picked in the sheet: the type value at that position goes to the locker-type
 * action, then the chosen text is shown on the binder's selector.
 */
class CustomItemClickListener(
    @JvmField val binder: AppLockerUsingTypeCardViewBinder,
    @JvmField val sheet: SpinnerBottomSheetDialog
) : SpinnerItemListener {
    override fun onItemClicked(item: String, position: Int) {
        val params = ParamMap(sheet.javaClass)
        params.put(ParamKey.AppLockerType, binder.lockerTypes[position].typeValue)
        ActionRegistry.AppLockerUsingType.item.startAction(Event(EventType.OnCheckedChanged, params))
        binder.mType.text = item
    }
}
