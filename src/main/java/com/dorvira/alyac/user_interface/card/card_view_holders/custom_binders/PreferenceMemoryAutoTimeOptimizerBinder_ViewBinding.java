/*
 * Binding for PreferenceMemoryAutoTimeOptimizerBinder: the constructor fills the spinner and label
 * fields and attaches an item-selected listener to the spinner; unbind clears both fields and
 * removes that listener.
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


public class PreferenceMemoryAutoTimeOptimizerBinder_ViewBinding implements Unbinder {
  public PreferenceMemoryAutoTimeOptimizerBinder target;

  public View spinnerView;

  @UiThread
  public PreferenceMemoryAutoTimeOptimizerBinder_ViewBinding(
      final PreferenceMemoryAutoTimeOptimizerBinder target, View source) {
    this.target = target;

    View view;
    // The spinner is both a field and a listener source, so its view is kept in spinnerView for
    // unbind.
    view = Utils.findRequiredView(source, R.id.spinner, "field 'mSortSpinner' and method 'onSortTypeItemSelected'");
    target.mSortSpinner = Utils.castView(view, R.id.spinner, "field 'mSortSpinner'", Spinner.class);
    spinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new MemorySortTimeListener(target));
    target.mLabel = Utils.findRequiredViewAsType(source, R.id.text_view_label, "field 'mLabel'", TypefaceTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreferenceMemoryAutoTimeOptimizerBinder target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSortSpinner = null;
    target.mLabel = null;

    ((AdapterView<?>) spinnerView).setOnItemSelectedListener(null);
    spinnerView = null;
  }
}
