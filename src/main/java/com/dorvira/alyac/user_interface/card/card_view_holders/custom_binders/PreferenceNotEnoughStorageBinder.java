/*
 * Card row whose spinner picks a storage usage percentage from R.array.storage_percent_menu. The
 * chosen position is kept in StorageCleanPrefs as an enum index. initRootView must bind the views
 * and install the adapter before onBind restores the stored index. Each later selection saves the
 * new position.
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
import com.dorvira.alyac.ui.font.TypefaceTextView;

import app.actions.ActionItem;
import app.actions.SuggestionItem;

import app.prefs.StorageCleanPrefs;

import app.welratia.HomeCardView;

public class PreferenceNotEnoughStorageBinder implements HomeCardView {

    @BindView(R.id.spinner)
    public Spinner mSortSpinner;

    @BindView(R.id.text_view_label)
    public TypefaceTextView mLabel;

    @Override
    public void initRootView(View rootView) {
        ButterKnife.bind(this, rootView);

        mLabel.setText(R.string.preference_storage);

        ArrayAdapter<CharSequence> adapterDeleteMode = ArrayAdapter.createFromResource(rootView.getContext(), R.array.storage_percent_menu, R.layout.common_spinner_item);
        adapterDeleteMode.setDropDownViewResource(R.layout.common_spinner_dropdown_item);
        mSortSpinner.setAdapter(adapterDeleteMode);
    }

    @Override
    public void onBind(SuggestionItem actionItem) {
        // The stored index also serves as the spinner position, so it must stay below the number
        // of menu entries.
        mSortSpinner.setSelection(StorageCleanPrefs.INSTANCE.getUsingPercentStorageEnumIndex(), false);
    }

    @OnItemSelected(R.id.spinner)
    public void onSortTypeItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position is saved unchanged, so picking entry 0 stores index 0.
        StorageCleanPrefs.INSTANCE.setUsingPercentStorageEnumIndex(position);
    }
}
