package ug

import app.prefs.SelvezaPref
import com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders.PreferenceDetectSelvezaAlarmBinder2
import h70.CustomItemClickListener as SpinnerItemListener

/**
 * Smishing detection level picked in the sheet: stores it before the label changes, so the label
 * never shows a level that was not saved.
 */
class CustomItemClickListener(@JvmField val binder: PreferenceDetectSelvezaAlarmBinder2) : SpinnerItemListener {
    override fun onItemClicked(item: String, position: Int) {
        SelvezaPref.detectSelvezaLevelValue = position
        binder.mType.text = item
    }
}
