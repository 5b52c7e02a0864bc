/*
 * Connects PathItem.ViewHolder to the row PathItem inflates: the constructor stores the view with
 * id text_view_path in the holder's path field, which PathItem.bindViewHolder then fills with
 * text. unbind clears that field and may be called only once.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.file_cleaning.model;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public final class PathItem$ViewHolder_ViewBinding implements Unbinder {
  public PathItem.ViewHolder target;

  @UiThread
  public PathItem$ViewHolder_ViewBinding(PathItem.ViewHolder target, View source) {
    this.target = target;

    target.path = Utils.findRequiredViewAsType(source, R.id.text_view_path, "field 'path'", TextView.class);
  }

  @Override
  public void unbind() {
    PathItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.path = null;
  }
}
