package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item-selected listener that PreferenceMemoryAutoUsingPercentOptimizerBinder_ViewBinding attaches; it calls PreferenceMemoryAutoUsingPercentOptimizerBinder.onSortTypeItemSelected. Clearing the selection
 * does nothing.
 */
public final class MemorySortPercentListener implements AdapterView.OnItemSelectedListener {
  public final PreferenceMemoryAutoUsingPercentOptimizerBinder target;

  public MemorySortPercentListener(PreferenceMemoryAutoUsingPercentOptimizerBinder target) {
    this.target = target;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    target.onSortTypeItemSelected(parent, view, position, id);
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {
  }
}
