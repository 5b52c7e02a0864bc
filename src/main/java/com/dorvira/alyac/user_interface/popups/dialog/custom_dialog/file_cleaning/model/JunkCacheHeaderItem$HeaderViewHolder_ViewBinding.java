/*
 * Connects a JunkCacheHeaderItem.HeaderViewHolder to its row layout: the constructor looks up the
 * title and subtitle views in the given root view and stores them in the holder's fields, and
 * unbind clears those fields again. ButterKnife.bind in the holder's constructor finds this class
 * by name and creates it.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.file_cleaning.model;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.font.TypefaceTextView;

public final class JunkCacheHeaderItem$HeaderViewHolder_ViewBinding implements Unbinder {
  public JunkCacheHeaderItem.HeaderViewHolder target;

  @UiThread
  public JunkCacheHeaderItem$HeaderViewHolder_ViewBinding(JunkCacheHeaderItem.HeaderViewHolder target, View source) {
    this.target = target;

    // The description string only labels the field in the error thrown when the id is missing from
    // the layout or the view found there is not of the named type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTitle'", TypefaceTextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.text_view_sub_title, "field 'mSubtitle'", TypefaceTextView.class);
  }

  @Override
  public void unbind() {
    JunkCacheHeaderItem.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubtitle = null;
  }
}
