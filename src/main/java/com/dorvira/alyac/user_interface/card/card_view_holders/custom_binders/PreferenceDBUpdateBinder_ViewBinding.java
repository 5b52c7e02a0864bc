/*
 * Links a PreferenceDBUpdateBinder to its inflated view. The constructor finds the required
 * R.id.button view, stores it as mUpdateButton and sends debounced clicks to onUpdateButton.
 * unbind undoes both steps and may run only once.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.ButtonTypefaceTextView;

public class PreferenceDBUpdateBinder_ViewBinding implements Unbinder {
  public PreferenceDBUpdateBinder target;

  public View buttonView;

  public PreferenceDBUpdateBinder_ViewBinding(final PreferenceDBUpdateBinder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the id, so a missing
    // button fails at bind time rather than on the first click.
    view = Utils.findRequiredView(source, R.id.button, "field 'mUpdateButton' and method 'onUpdateButton'");
    target.mUpdateButton = Utils.castView(view, R.id.button, "field 'mUpdateButton'", ButtonTypefaceTextView.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateButton();
      }
    });
  }

  @Override
  public void unbind() {
    PreferenceDBUpdateBinder target = this.target;
    // A repeat unbind finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUpdateButton = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
