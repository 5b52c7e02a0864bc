/*
 * Connects an ItemHolder of the shortcut list to its row views and its checkbox click handler. The
 * constructor finds the checkbox once, stores it as a CheckableImageView, and keeps the same view
 * in checkboxView. It attaches a debouncing listener that forwards clicks to onCheckboxClicked,
 * then finds and casts the other four views by id. Any missing id or wrong view type fails during
 * construction. unbind nulls every field, detaches the click listener, and throws if called twice.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.ongoing_shortcut_setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;

public class OngoingShortcutListAdapter$ItemHolder_ViewBinding implements Unbinder {
  public OngoingShortcutListAdapter.ItemHolder target;

  /**
   * This is the same view object assigned to target.checkBox; it is kept so unbind can detach the
   * click listener.
   */
  public View checkboxView;

  public OngoingShortcutListAdapter$ItemHolder_ViewBinding(final OngoingShortcutListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkBox' and method 'onCheckboxClicked'");
    target.checkBox = Utils.castView(view, R.id.checkbox, "field 'checkBox'", CheckableImageView.class);
    checkboxView = view;
    // The debouncing listener ignores clicks that follow too closely on one it has just handled,
    // so a fast double tap does not toggle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckboxClicked();
      }
    });
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'textViewTitle'", TextView.class);
    target.textViewSummary = Utils.findRequiredViewAsType(source, R.id.text_view_summary, "field 'textViewSummary'", TextView.class);
    target.handleView = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handleView'", ImageView.class);
    target.newMarker = Utils.findRequiredViewAsType(source, R.id.image_view_new, "field 'newMarker'", ImageView.class);
  }

  @Override
  public void unbind() {
    OngoingShortcutListAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.textViewTitle = null;
    target.textViewSummary = null;
    target.handleView = null;
    target.newMarker = null;

    // Detaching the listener stops later clicks from reaching the released holder; it has to come
    // before checkboxView is nulled.
    checkboxView.setOnClickListener(null);
    checkboxView = null;
  }
}
