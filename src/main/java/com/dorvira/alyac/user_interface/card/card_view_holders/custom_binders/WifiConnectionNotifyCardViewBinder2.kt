/*
 * Shows the chosen security level for Wi-Fi connection notifications and lets the user pick
 * another from a bottom sheet. initRootView binds the views, keeps the context and fills
 * securityLevels, so it must run with a non-null view before onBind or onClick. Otherwise the
 * lateinit fields are never set, and reading them throws. The selected index comes from matching
 * ConnectionSettings.notifyConnectionSecurityLevel against securityLevels and is used to index the
 * wifi_safe_notify_connection_level_menu string array. On a tap, the sheet is built from that same
 * array and gets a SpinnerItemClickListener that holds both this binder and the sheet.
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
import app.prefs.ConnectionSettings
import androidx.appcompat.app.AppCompatActivity
import app.util4.ContextUtils as ActivityUtils
import app.util4.WifiUtils.SecurityLevel
import app.actions.SuggestionItem as ActableItem
import app.welratia.HomeCardView as CardViewBinder
import ug.SpinnerItemClickListener

class WifiConnectionNotifyCardViewBinder2 : CardViewBinder {

    private lateinit var mContext: Context

    /**
     * The position of each level here is used as the position of its label in the menu string
     * array, so the two must stay in the same order.
     */
    val securityLevels: ArrayList<SecurityLevel> = arrayListOf()

    @BindView(R.id.text_view_label)
    lateinit var mLabel: TextView
    @BindView(R.id.text_view_selector)
    lateinit var mType: TextView
    @BindView(R.id.linear_layout_selector)
    lateinit var mSelector: LinearLayout

    override fun initRootView(view: View?) {
        if (view != null) {
            ButterKnife.bind(this, view)
            mContext = view.context

            // Each call appends again, so a second initRootView leaves duplicates; the lookup
            // still returns the first match.
            securityLevels.add(SecurityLevel.LOW)
            securityLevels.add(SecurityLevel.HIGH)
        }
    }

    override fun onBind(item: ActableItem?) {
        mLabel.text = mContext.resources.getString(R.string.preference_summary_alarm_wifi_connection_notify_sub)
        mType.text = mContext.resources.getStringArray(R.array.wifi_safe_notify_connection_level_menu)[findSelectedLevelIndex()]
    }

    /**
     * Scans securityLevels for the stored level and returns its position, for example 1 when the
     * setting holds HIGH's value.
     */
    fun findSelectedLevelIndex(): Int {
        for ((index, value) in securityLevels.withIndex()) {
            if (value.value == ConnectionSettings.notifyConnectionSecurityLevel) {
                return index
            }
        }

        // When no entry matches, LOW's value is returned and used as the index.
        return SecurityLevel.LOW.value
    }

    @OnClick(R.id.linear_layout_selector)
    fun onClick() {
        val items: ArrayList<String> = arrayListOf()

        val menuList = mContext.resources.getStringArray(R.array.wifi_safe_notify_connection_level_menu)

        items.addAll(menuList.toList())

        val fragmentManager = getSupportFragmentManager()

        // If the host activity is not a AppCompatActivity, the tap does nothing.
        fragmentManager?.let {

            val bottomSheet = SpinnerBottomSheetDialog()
            bottomSheet.setTitle(R.string.preference_summary_alarm_wifi_connection_notify_sub)
            bottomSheet.setItems(items)
            bottomSheet.setPosition(findSelectedLevelIndex())
            bottomSheet.setOnCustomItemClicked(SpinnerItemClickListener(this, bottomSheet))

            // The tag names this card, so the sheet can be found again through the fragment
            // manager.
            bottomSheet.show(it, "WifiConnectionNotifyCardViewBinder")
        }
    }

    /**
     * Returns null when the activity found for mContext is not an AppCompatActivity.
     */
    fun getSupportFragmentManager(): FragmentManager? {
        val activity = ActivityUtils.findActivity(mContext)

        if (activity is AppCompatActivity) {
            return activity.supportFragmentManager
        }

        return null
    }
}
