/*
 * Card row with a spinner of selveza detection levels that stays in step with SelvezaPref.
 * initRootView binds the views and installs the adapter. onBind then restores the stored level and
 * asks the alarm preference page to focus this row. Each user selection writes the chosen position
 * straight back to the preference.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemSelected;

import com.dorvira.alyac.R;
import app.event.ParamKey;
import app.event.EventType;
import event.bus.PageFragmentType;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;
import com.dorvira.alyac.ui.font.TypefaceTextView;

import app.event.ParamMap;

import app.actions.ActionItem;
import app.actions.SuggestionItem;

import app.prefs.SelvezaPref;

import app.welratia.HomeCardView;

/**
 * Card row whose spinner position is stored directly as the selveza detection level.
 */
public class PreferenceDetectSelvezaAlarmBinder implements HomeCardView {
    @BindView(R.id.spinner)
    public Spinner mSortSpinner;

    @BindView(R.id.text_view_label)
    public TypefaceTextView mLabel;

    @Override
    public void initRootView(View rootView) {
        ButterKnife.bind(this, rootView);

        mLabel.setText(R.string.preference_selveza_detect_label);

        // The order of R.array.selveza_level_menu defines the stored values: entry N saves level
        // N. Reordering the array changes what saved settings mean.
        ArrayAdapter<CharSequence> adapterDeleteMode = ArrayAdapter.createFromResource(rootView.getContext(), R.array.selveza_level_menu, R.layout.common_spinner_item);
        adapterDeleteMode.setDropDownViewResource(R.layout.common_spinner_dropdown_item);
        mSortSpinner.setAdapter(adapterDeleteMode);
    }

    @Override
    public void onBind(SuggestionItem actionItem) {
        // Passing false only skips the selection animation. The stored level is used as a
        // position, so it must be lower than the number of menu entries.
        mSortSpinner.setSelection(SelvezaPref.INSTANCE.getDetectSelvezaLevelValue(), false);

        // The event carries this card's item under ParamKey.ItemAction as the row to focus, and it
        // is posted only to AlarmPreferencePageFragment.
        ParamMap eventBuilder = new ParamMap(getClass());
        eventBuilder.put(ParamKey.ItemAction, actionItem);
        EventTaxiHub.postTo(
                EventType.RequestFocusItem
                , eventBuilder
                , PageFragmentType.AlarmPreferencePageFragment
        );
    }

    @OnItemSelected(R.id.spinner)
    public void onSortTypeItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position is stored with no mapping or range check, so choosing the third entry
        // (position 2) saves level 2.
        SelvezaPref.INSTANCE.setDetectSelvezaLevelValue(position);
    }
}
