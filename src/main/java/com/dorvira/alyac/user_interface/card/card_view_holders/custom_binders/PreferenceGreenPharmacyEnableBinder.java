/*
 * Card binder that shows a single update button with a fixed label. initRootView must run before
 * the card is used, because it binds mUpdateButton from the root view.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.ButtonTypefaceTextView;

import app.actions.SuggestionItem;

import app.welratia.HomeCardView;

public class PreferenceGreenPharmacyEnableBinder implements HomeCardView {

    @BindView(R.id.button)
    ButtonTypefaceTextView mUpdateButton;

    @Override
    public void initRootView(View rootView) {
        // Must run first: it fills mUpdateButton, which the next line dereferences.
        ButterKnife.bind(this, rootView);
        mUpdateButton.setText(R.string.preference_green_pharmacy_enable_title);
    }

    @Override
    public void onBind(final SuggestionItem actableItem) {

    }
}
