/*
 * Shows the selveza detection level preference row and lets the user change it from a bottom
 * sheet. initRootView binds the views, keeps the view's own context and fills the label and
 * current level text; onBind posts a RequestFocusItem event carrying the item to
 * AlarmPreferencePageFragment. Clicking the selector opens SpinnerBottomSheetDialog with all menu
 * entries, the stored level preselected and a CustomItemClickListener wrapping this binder, but
 * only when the context leads to an AppCompatActivity.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.dorvira.alyac.R
import com.dorvira.alyac.user_interface.popups.bottomsheet_center.SpinnerBottomSheetDialog
import app.prefs.SelvezaPref
import java.util.ArrayList
import app.util4.ContextUtils as ActivityUtils
import app.actions.SuggestionItem as ActableItem
import app.event.ParamKey as EventParamKey
import app.event.ParamMap as EventParams
import app.event.EventType
import event.bus.PageFragmentType
import com.dorvira.alyac.event.event_bus.EventTaxiHub
import app.welratia.HomeCardView as CardViewBinder
import ug.CustomItemClickListener

class PreferenceDetectSelvezaAlarmBinder2 : CardViewBinder {

    @BindView(R.id.text_view_label)
    lateinit var mLabel: TextView

    /**
     * Kept as the root view's own context, which getSupportFragmentManager hands to findActivity
     * to reach the hosting activity.
     */
    lateinit var mContext: Context

    @BindView(R.id.text_view_selector)
    lateinit var mType: TextView

    @BindView(R.id.linear_layout_selector)
    lateinit var mSelector: LinearLayout

    /**
     * Touches no views; the item, possibly null, goes into params keyed by this class and is sent
     * only to the alarm preference page.
     */
    override fun onBind(item: ActableItem?) {
        EventParams(PreferenceDetectSelvezaAlarmBinder2::class.java).apply {
            put(EventParamKey.ItemAction, item)
        }.run {
            EventTaxiHub.postTo(EventType.RequestFocusItem, this, PageFragmentType.AlarmPreferencePageFragment)
        }
    }


    override fun initRootView(rootView: View?) {
        if (rootView != null) {
            ButterKnife.bind(this, rootView)
            mContext = rootView.context
            mLabel.text = mContext.resources.getString(R.string.preference_selveza_detect_label)
            // The stored level is used directly as an array index and must lie within
            // selveza_level_menu. This text is set only here, not in onBind.
            mType.text =
                    mContext.resources.getStringArray(R.array.selveza_level_menu)[SelvezaPref.detectSelvezaLevelValue]
        }
    }

    @OnClick(R.id.linear_layout_selector)
    fun onClick() {
        val selectedItemList = ArrayList<String>()
        val selvezaLevel = mContext.resources.getStringArray(R.array.selveza_level_menu)
        selectedItemList.addAll(selvezaLevel.toList())
        // Without an AppCompatActivity nothing is shown and the click is silently ignored.
        getSupportFragmentManager()?.let {
            SpinnerBottomSheetDialog().apply {
                setTitle(R.string.preference_selveza_detect_label)
                setItems(selectedItemList)
                setPosition(SelvezaPref.detectSelvezaLevelValue)
                setOnCustomItemClicked(CustomItemClickListener(this@PreferenceDetectSelvezaAlarmBinder2))
            }.run {
                show(it, "PreferenceDetectSelvezaAlarmBinder")
            }
        }

    }

    /**
     * Returns null when findActivity gives no activity or one that is not an AppCompatActivity.
     */
    fun getSupportFragmentManager(): FragmentManager? {
        val activity = ActivityUtils.findActivity(mContext)
        return if (activity is AppCompatActivity) activity.supportFragmentManager else null
    }
}
