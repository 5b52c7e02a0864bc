/*
 * Binding for PreferenceMemoryAutoUsingPercentOptimizerBinder: the constructor looks up the
 * spinner and the label, assigns them to the target and sends spinner selections to an
 * item-selected listener; unbind drops both fields and that listener.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.font.TypefaceTextView;


public class PreferenceMemoryAutoUsingPercentOptimizerBinder_ViewBinding implements Unbinder {
  public PreferenceMemoryAutoUsingPercentOptimizerBinder target;

  public View spinnerView;

  @UiThread
  public PreferenceMemoryAutoUsingPercentOptimizerBinder_ViewBinding(
      final PreferenceMemoryAutoUsingPercentOptimizerBinder target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, and ButterKnife uses it in the error
    // it raises when the layout has no spinner.
    view = Utils.findRequiredView(source, R.id.spinner, "field 'mSortSpinner' and method 'onSortTypeItemSelected'");
    target.mSortSpinner = Utils.castView(view, R.id.spinner, "field 'mSortSpinner'", Spinner.class);
    spinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new MemorySortPercentListener(target));
    target.mLabel = Utils.findRequiredViewAsType(source, R.id.text_view_label, "field 'mLabel'", TypefaceTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreferenceMemoryAutoUsingPercentOptimizerBinder target = this.target;
    // Fails on a second unbind, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSortSpinner = null;
    target.mLabel = null;

    ((AdapterView<?>) spinnerView).setOnItemSelectedListener(null);
    spinnerView = null;
  }
}
