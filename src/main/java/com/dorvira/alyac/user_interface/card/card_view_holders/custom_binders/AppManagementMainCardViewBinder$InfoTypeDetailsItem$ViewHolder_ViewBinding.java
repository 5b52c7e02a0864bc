/*
 * Looks up the icon, title and percent views of a details row by id and stores them into the row
 * holder's fields, then clears those fields on unbind so the holder no longer holds its views.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.ShapedBackgroundIconView;

public class AppManagementMainCardViewBinder$InfoTypeDetailsItem$ViewHolder_ViewBinding implements Unbinder {
  public AppManagementMainCardViewBinder.InfoTypeDetailsItem.ViewHolder target;

  public AppManagementMainCardViewBinder$InfoTypeDetailsItem$ViewHolder_ViewBinding(
      AppManagementMainCardViewBinder.InfoTypeDetailsItem.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the row layout must
    // contain all three views.
    target.mDotIcon = Utils.findRequiredViewAsType(source, R.id.image_view_icon, "field 'mDotIcon'", ShapedBackgroundIconView.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewPercent = Utils.findRequiredViewAsType(source, R.id.text_view_percent, "field 'mTextViewPercent'", TextView.class);
  }

  @Override
  public void unbind() {
    AppManagementMainCardViewBinder.InfoTypeDetailsItem.ViewHolder target = this.target;
    // A second unbind call fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDotIcon = null;
    target.mTextViewTitle = null;
    target.mTextViewPercent = null;
  }
}
