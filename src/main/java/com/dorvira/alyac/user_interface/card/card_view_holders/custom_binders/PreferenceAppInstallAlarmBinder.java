/*
 * Card with one button that asks the alarm preference page to open with the real-time detection
 * item focused; the bound item is ignored, so the card looks the same for every item.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;
import com.dorvira.alyac.ui.custom_views.ButtonTypefaceTextView;

import app.welratia.HomeCardView;

import app.event.ParamKey;
import app.event.ParamMap;
import app.event.EventType;

import event.bus.PageFragmentType;

import app.settings.ActionRegistry;
import app.actions.SuggestionItem;
public class PreferenceAppInstallAlarmBinder implements HomeCardView {
    @BindView(R.id.button) ButtonTypefaceTextView mUpdateButton;

    @Override
    public void initRootView(View rootView) {
        // Must run before the button is touched below, because binding is what fills
        // mUpdateButton.
        ButterKnife.bind(this, rootView);

        mUpdateButton.setText(R.string.preference_go_ongoing_setting);
    }

    @Override
    public void onBind(SuggestionItem item) {
    }

    @OnClick(R.id.button)
    public void onUpdateButton() {
        ParamMap event = new ParamMap(getClass());
        // The focus target is passed as the enum constant's name, so renaming
        // AntiVirusRealTimeDetect changes the string the page receives.
        event.put(ParamKey.RequestFocusItemName, ActionRegistry.AntiVirusRealTimeDetect.name());

        EventTaxiHub.postTo(EventType.OnMoveToPage, event, PageFragmentType.AlarmPreferencePageFragment);
    }
}
