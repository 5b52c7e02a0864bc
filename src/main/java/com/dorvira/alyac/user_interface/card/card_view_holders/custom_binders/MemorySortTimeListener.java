package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item-selected listener that PreferenceMemoryAutoTimeOptimizerBinder_ViewBinding attaches; it calls PreferenceMemoryAutoTimeOptimizerBinder.onSortTypeItemSelected. Clearing the selection
 * does nothing.
 */
public final class MemorySortTimeListener implements AdapterView.OnItemSelectedListener {
  public final PreferenceMemoryAutoTimeOptimizerBinder target;

  public MemorySortTimeListener(PreferenceMemoryAutoTimeOptimizerBinder target) {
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
