/*
 * Fills a BlacklistViewHolder's icon, text and delete-icon fields with views from the row layout,
 * where a required view that is missing or of the wrong type makes the lookup throw. No listener
 * is attached here, because SpamBlacklistItem.bindViewHolder sets the delete icon's click listener
 * on each bind.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.spam;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.ShapedBackgroundIconView;

public class SpamSettingFragment$SpamBlacklistItem$BlacklistViewHolder_ViewBinding implements Unbinder {
  public SpamSettingFragment.SpamBlacklistItem.BlacklistViewHolder target;

  @UiThread
  public SpamSettingFragment$SpamBlacklistItem$BlacklistViewHolder_ViewBinding(
      SpamSettingFragment.SpamBlacklistItem.BlacklistViewHolder target, View source) {
    this.target = target;

    target.iconView = Utils.findRequiredViewAsType(source, R.id.image_view_icon, "field 'iconView'", ShapedBackgroundIconView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view_text, "field 'textView'", TextView.class);
    target.deleteIcon = Utils.findRequiredView(source, R.id.image_view_delete, "field 'deleteIcon'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SpamSettingFragment.SpamBlacklistItem.BlacklistViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconView = null;
    target.textView = null;
    target.deleteIcon = null;
  }
}
