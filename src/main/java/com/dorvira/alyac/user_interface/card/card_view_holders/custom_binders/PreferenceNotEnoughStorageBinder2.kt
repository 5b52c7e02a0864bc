/*
 * Binds a storage-percentage preference card that shows a label and the stored choice from the
 * storage_percent_menu array. Tapping the row opens a bottom-sheet spinner that lists the same
 * array, with the stored index preselected. Picks in the spinner go to a
 * StoragePercentItemClickListener that is given this binder. initRootView must run before onClick
 * because it sets mContext and the bound views. The dialog only appears when the view's context
 * leads to an AppCompatActivity.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.dorvira.alyac.R
import com.dorvira.alyac.user_interface.popups.bottomsheet_center.SpinnerBottomSheetDialog

import app.prefs.StorageCleanPrefs

import androidx.appcompat.app.AppCompatActivity

import java.util.ArrayList

import app.util4.ContextUtils as ActivityUtils

import app.actions.SuggestionItem as ActableItem

import app.welratia.HomeCardView as CardViewBinder
import ug.StoragePercentItemClickListener

class PreferenceNotEnoughStorageBinder2 : CardViewBinder {
    @BindView(R.id.linear_layout_selector)
    lateinit var mSelector: LinearLayout
    @BindView(R.id.text_view_label)
    lateinit var mLabel: TextView
    @BindView(R.id.text_view_selector)
    lateinit var mType: TextView
    private lateinit var mContext: Context

    override fun initRootView(view: View?) {
        // A null view leaves mContext and the views unset, so a later onClick would fail on the
        // lateinit access.
        if (view == null) return

        ButterKnife.bind(this, view)
        mContext = view.context

        mLabel.text = mContext.resources.getString(R.string.preference_storage)
        // The stored index must lie within the array. For example, index 2 on a three-entry array
        // shows the third entry, and a larger index throws ArrayIndexOutOfBoundsException.
        mType.text = mContext.resources.getStringArray(R.array.storage_percent_menu)[StorageCleanPrefs.usingPercentStorageEnumIndex]
    }

    override fun onBind(item: ActableItem?) {
    }

    @OnClick(R.id.linear_layout_selector)
    fun onClick() {
        // The array is read again on each click and copied into a new ArrayList, so the dialog
        // shows the current resource entries.
        val titles = ArrayList<String>().apply {
            addAll(mContext.resources.getStringArray(R.array.storage_percent_menu).toList())
        }

        val fm = getSupportFragmentManager()
        if (fm != null) {
            SpinnerBottomSheetDialog().apply {
                setTitle(R.string.preference_storage)
                setItems(titles)
                setPosition(StorageCleanPrefs.usingPercentStorageEnumIndex)
                // The labelled this passes the binder, because a bare this inside apply is the
                // dialog.
                setOnCustomItemClicked(StoragePercentItemClickListener(this@PreferenceNotEnoughStorageBinder2))
            }.show(fm, "PreferenceNotEnoughStorageBinder2")
        }
    }

    /**
     * This returns null unless the context resolves to a AppCompatActivity. onClick then shows no
     * dialog.
     */
    fun getSupportFragmentManager(): FragmentManager? {
        // The when smart-casts an AppCompatActivity to reach its supportFragmentManager. Any other
        // result, null included, falls to else.
        val activity = ActivityUtils.findActivity(mContext)
        return when (activity) {
            is AppCompatActivity -> activity.supportFragmentManager
            else -> null
        }
    }
}
