package ug

import app.prefs.StorageCleanPrefs
import com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders.PreferenceNotEnoughStorageBinder2
import h70.CustomItemClickListener

/**
 * Storage level picked in the not-enough-storage sheet: stores its index, then shows its text on
 * the binder's selector.
 */
class StoragePercentItemClickListener(@JvmField val binder: PreferenceNotEnoughStorageBinder2) : CustomItemClickListener {
    override fun onItemClicked(item: String, position: Int) {
        StorageCleanPrefs.usingPercentStorageEnumIndex = position
        binder.mType.text = item
    }
}
