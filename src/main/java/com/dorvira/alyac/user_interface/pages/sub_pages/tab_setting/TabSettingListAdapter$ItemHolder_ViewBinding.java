/*
 * Connects an ItemHolder to its row layout. It looks up the checkbox, title, summary and handle
 * views by id and assigns them to the holder's fields. Checkbox clicks go to the holder's
 * onCheckboxClicked through a debouncing listener. unbind reverses this by clearing the fields and
 * the listener, and it can run only once per binding.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.tab_setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;

public class TabSettingListAdapter$ItemHolder_ViewBinding implements Unbinder {
  public TabSettingListAdapter.ItemHolder target;

  /**
   * Kept so unbind can still detach the click listener after target.checkBox has been set to null.
   */
  public View checkboxView;

  public TabSettingListAdapter$ItemHolder_ViewBinding(final TabSettingListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, so a layout without these views
    // fails here instead of leaving a null field.
    target.checkBox = Utils.castView(view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkBox' and method 'onCheckboxClicked'"), R.id.checkbox, "field 'checkBox'", CheckableImageView.class);
    checkboxView = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous one is still
    // pending, so a double tap toggles the row once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckboxClicked(p0);
      }
    });
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'textViewTitle'", TextView.class);
    target.textViewSummary = Utils.findRequiredViewAsType(source, R.id.text_view_summary, "field 'textViewSummary'", TextView.class);
    target.handleView = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handleView'", ImageView.class);
  }

  @Override
  public void unbind() {
    TabSettingListAdapter.ItemHolder target = this.target;
    // target is set to null by the first call, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.textViewTitle = null;
    target.textViewSummary = null;
    target.handleView = null;

    checkboxView.setOnClickListener(null);
    checkboxView = null;
  }
}
