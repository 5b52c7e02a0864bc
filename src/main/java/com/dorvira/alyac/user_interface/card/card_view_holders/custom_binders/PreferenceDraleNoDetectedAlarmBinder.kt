/*
 * Binds a home card with one button that opens the alarm preference page with the real-time
 * detection item focused. initRootView must run before any click, since it binds the button and
 * sets its text. onBind ignores its item, so every item gets the same card.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders

import android.view.View

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import app.settings.ActionRegistry as PreferenceItem

import com.dorvira.alyac.R
import com.dorvira.alyac.ui.custom_views.ButtonTypefaceTextView

import app.actions.SuggestionItem as ActableItem

import app.event.ParamKey as EventParamKey
import app.event.ParamMap as EventParams
import app.event.EventType

import event.bus.PageFragmentType as TaxiDestinationId
import com.dorvira.alyac.event.event_bus.EventTaxiHub as TaxiRegistry

import app.welratia.HomeCardView as CardViewBinder

class PreferenceDraleNoDetectedAlarmBinder : CardViewBinder {

    @BindView(R.id.button)
    lateinit var mUpdateButton: ButtonTypefaceTextView

    override fun initRootView(rootView: View) {
        // Binding must come before mUpdateButton is read; otherwise the lateinit access throws. It
        // also wires the @OnClick handler.
        ButterKnife.bind(this,rootView)
        mUpdateButton.setText(R.string.preference_go_ongoing_setting)
    }

    override fun onBind(item: ActableItem) {
    }

    // Opens the alarm preference page focused on the real-time detection item.
    @OnClick(R.id.button)
    fun onUpdateButton() {
        // The params record this binder's class as the source, and the focus target goes in as the
        // enum constant's name string.
        val params = EventParams(PreferenceDraleNoDetectedAlarmBinder::class.java)
        params.put(EventParamKey.RequestFocusItemName,
                PreferenceItem.AntiVirusRealTimeDetect.name)
        TaxiRegistry.postTo(EventType.OnMoveToPage,
                params,
                TaxiDestinationId.AlarmPreferencePageFragment)
    }
}
