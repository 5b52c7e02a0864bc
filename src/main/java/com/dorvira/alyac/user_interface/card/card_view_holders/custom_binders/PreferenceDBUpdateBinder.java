/*
 * Card row with one button that opens the antivirus database update dialog. initRootView must run
 * first, so that ButterKnife fills mUpdateButton and routes its clicks to onUpdateButton. A click
 * starts the dialog action with an event that names this class as sender.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import intents.ActionType;
import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import app.event.EventType;
import com.dorvira.alyac.ui.custom_views.ButtonTypefaceTextView;

import app.event.ParamMap;

import app.actions.ActionItem;
import app.actions.SuggestionItem;

import app.welratia.HomeCardView;

public class PreferenceDBUpdateBinder implements HomeCardView {

    @BindView(R.id.button)
    public ButtonTypefaceTextView mUpdateButton;

    @Override
    public void initRootView(View rootView) {
        // Must come before the setText call, because mUpdateButton stays null until bind fills it.
        ButterKnife.bind(this, rootView);
        mUpdateButton.setText(R.string.preference_db_update);
    }

    @OnClick(R.id.button)
    public void onUpdateButton() {
        ActionType.AntiVirusDBUpdateDialog.getItem().startAction(new Event(EventType.OnBtnClickedAtPreference, new ParamMap(getClass())));
    }

    @Override
    public void onBind(SuggestionItem actionItem) {

    }
}
