/*
 * Card with a spinner of memory usage percent choices whose position is stored through
 * OptimizerPref: onBind shows the stored index, and each selection the user makes stores the new
 * position.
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

public class PreferenceMemoryAutoUsingPercentOptimizerBinder implements HomeCardView {

    @BindView(R.id.text_view_label) TypefaceTextView mLabel;
    @BindView(R.id.spinner) Spinner mSortSpinner;

    @Override
    public void initRootView(View rootView) {
        ButterKnife.bind(this, rootView);

        mLabel.setText(R.string.preference_auto_period);

        // Positions in memory_percent_menu are the stored indices, so changing the order of its
        // entries changes what an existing stored index selects.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(mSortSpinner.getContext(), R.array.memory_percent_menu, R.layout.common_spinner_item);
        adapter.setDropDownViewResource(R.layout.common_spinner_dropdown_item);
        mSortSpinner.setAdapter(adapter);
    }

    @Override
    public void onBind(SuggestionItem item) {
        // Animation is off; any selection callback this call raises stores the same index that was
        // just read.
        mSortSpinner.setSelection(OptimizerPref.INSTANCE.getUsingPercentAutoOptimizerEnumIndex(), false);
    }

    @OnItemSelected(R.id.spinner)
    public void onSortTypeItemSelected(AdapterView<?> parent, View view, int position, long id) {
        OptimizerPref.INSTANCE.setUsingPercentAutoOptimizerEnumIndex(position);
    }
}
