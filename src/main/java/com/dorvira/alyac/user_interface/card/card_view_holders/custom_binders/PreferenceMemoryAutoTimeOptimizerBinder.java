/*
 * Card with a spinner of memory period choices whose position is stored through OptimizerPref:
 * onBind shows the stored index, and each selection the user makes writes the new position back.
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

import app.welratia.HomeCardView;

import app.actions.SuggestionItem;
import app.prefs.OptimizerPref;

public class PreferenceMemoryAutoTimeOptimizerBinder implements HomeCardView {

    @BindView(R.id.text_view_label) TypefaceTextView mLabel;
    @BindView(R.id.spinner) Spinner mSortSpinner;

    @Override
    public void initRootView(View rootView) {
        ButterKnife.bind(this, rootView);

        mLabel.setText(R.string.preference_auto_period);

        // Spinner positions are the indices stored in OptimizerPref, so reordering the
        // memory_period_menu entries changes what an already stored index selects.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(mSortSpinner.getContext(), R.array.memory_period_menu, R.layout.common_spinner_item);
        adapter.setDropDownViewResource(R.layout.common_spinner_dropdown_item);
        mSortSpinner.setAdapter(adapter);
    }

    @Override
    public void onBind(SuggestionItem item) {
        // false turns off the selection animation; any selection callback this raises stores the
        // same index that was just read.
        mSortSpinner.setSelection(OptimizerPref.INSTANCE.getTimePeriodAutoOptimizerEnumIndex(), false);
    }

    @OnItemSelected(R.id.spinner)
    public void onSortTypeItemSelected(AdapterView<?> parent, View view, int position, long id) {
        OptimizerPref.INSTANCE.setTimePeriodAutoOptimizerEnumIndex(position);
    }
}
