/*
 * Wires the three views of an unknown-source app row into its view holder and clears them again.
 * The constructor looks up each view by id in the source view and casts it, and it fails if a view
 * is absent or has another type. unbind nulls the same fields and may run only once.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.kisa;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public final class UnknownSourceAppListItem$ViewHolder_ViewBinding implements Unbinder {
  public UnknownSourceAppListItem.ViewHolder target;

  public UnknownSourceAppListItem$ViewHolder_ViewBinding(UnknownSourceAppListItem.ViewHolder target,
      View source) {
    this.target = target;

    target.appIcon = Utils.findRequiredViewAsType(source, R.id.image_view_app_icon, "field 'appIcon'", ImageView.class);
    target.appName = Utils.findRequiredViewAsType(source, R.id.text_view_app_name, "field 'appName'", TextView.class);
    target.applabel = Utils.findRequiredViewAsType(source, R.id.text_view_app_label, "field 'applabel'", TextView.class);
  }

  @Override
  public void unbind() {
    UnknownSourceAppListItem.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws here rather than clearing anything
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appIcon = null;
    target.appName = null;
    target.applabel = null;
  }
}
