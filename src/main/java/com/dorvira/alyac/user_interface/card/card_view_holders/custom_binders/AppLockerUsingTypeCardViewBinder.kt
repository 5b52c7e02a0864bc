/*
 * Shows the app locker type card and lets the user pick the lock type from a bottom sheet.
 * initRootView binds the views and fills lockerTypes with PIN_CODE then PATTERN. onBind writes the
 * title, the summary and the label for the stored type. The button opens a picker over the same
 * string array. The shown label is found by matching AppLockerPreferences.lockerType against
 * lockerTypes, so the order of that list has to follow the order of app_locker_type_values.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import app.welratia.HomeCardView as CardViewBinder
import cards.CustomItemClickListener
import com.dorvira.alyac.R
import com.dorvira.alyac.user_interface.popups.bottomsheet_center.SpinnerBottomSheetDialog
import androidx.appcompat.app.AppCompatActivity
import app.actions.SuggestionItem as ActableItem
import applock.AppLockType
import app.prefs.AppLockerPreferences
import app.util4.ContextUtils as ActivityUtils

class AppLockerUsingTypeCardViewBinder : CardViewBinder {
    lateinit var mContext: Context
    /**
     * Position i in this list pairs with string i of app_locker_type_values; it stays empty until
     * initRootView runs.
     */
    val lockerTypes = arrayListOf<AppLockType>()

    @BindView(R.id.text_view_title)
    lateinit var mTitleTextView: TextView

    @BindView(R.id.text_view_summary)
    lateinit var mSummaryTextView: TextView

    @BindView(R.id.text_view_selector)
    lateinit var mType: TextView

    override fun initRootView(rootView: View?) {
        rootView?.apply {
            ButterKnife.bind(this@AppLockerUsingTypeCardViewBinder, this)
            mContext = this.context
            // Order matters: PIN_CODE becomes index 0 and PATTERN index 1, and these indexes are
            // used directly on the label array.
            lockerTypes.add(AppLockType.PIN_CODE)
            lockerTypes.add(AppLockType.PATTERN)
        }
    }

    override fun onBind(item: ActableItem) {
        mTitleTextView.setText(R.string.preference_title_app_locker_type)
        mSummaryTextView.setText(R.string.preference_summary_app_locker_type)
        val values =
            mContext.resources.getStringArray(R.array.app_locker_type_values)
        // For example, if the stored lockerType equals PATTERN.typeValue, getLockerTypeIndex gives
        // 1 and the second string of the array is shown.
        mType.text = values[getLockerTypeIndex()]
    }

    // region Click
    @OnClick(R.id.button)
    fun onClick() {
        val items = arrayListOf<String>()
        // The resource array is copied into a mutable list so it can be handed to setItems.
        items.addAll(mContext.resources.getStringArray(R.array.app_locker_type_values).toList())
        getSupportFragmentManager()?.also { it ->
            val spinner = SpinnerBottomSheetDialog()
            spinner.apply {
                setTitle(R.string.preference_title_app_locker_type)
                setItems(items)
                // Preselects the row of the stored type, so the sheet opens on the current choice.
                setPosition(getLockerTypeIndex())
                // The listener gets both this binder and the dialog, so it can act on the
                // selection and close the sheet.
                setOnCustomItemClicked(CustomItemClickListener(this@AppLockerUsingTypeCardViewBinder, spinner))
            }.show(it, this@AppLockerUsingTypeCardViewBinder.javaClass.simpleName)
        }
    }
    // endregion Click

    fun getSupportFragmentManager(): FragmentManager? {
        // A fragment manager exists only when the context leads to a AppCompatActivity. Otherwise
        // this returns null and onClick shows no picker.
        val activity = ActivityUtils.findActivity(mContext)
        return if (activity != null && activity is AppCompatActivity) {
            activity.supportFragmentManager
        } else {
            null
        }
    }

    /**
     * Returns the position of AppLockerPreferences.lockerType in lockerTypes. If no entry matches, it
     * returns AppLockType.PATTERN.typeValue.
     */
    fun getLockerTypeIndex(): Int {
        // Linear scan that returns the first position whose typeValue matches the stored
        // preference.
        lockerTypes.forEachIndexed { index, locker ->
            if (locker.typeValue == AppLockerPreferences.lockerType) {
                return index
            }
        }
        return AppLockType.PATTERN.typeValue
    }
}
