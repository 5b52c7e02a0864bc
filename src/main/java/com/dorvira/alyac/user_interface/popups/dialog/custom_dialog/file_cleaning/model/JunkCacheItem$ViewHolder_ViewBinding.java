/*
 * Connects a JunkCacheItem$ViewHolder to its row layout. The constructor finds the path TextView
 * by id and stores it in the holder's path field, throwing if the layout lacks it. unbind clears
 * the field, and a second unbind throws because target is already null.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.file_cleaning.model;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public final class JunkCacheItem$ViewHolder_ViewBinding implements Unbinder {
  public JunkCacheItem$ViewHolder target;

  @UiThread
  public JunkCacheItem$ViewHolder_ViewBinding(JunkCacheItem$ViewHolder target, View source) {
    this.target = target;

    target.path = Utils.findRequiredViewAsType(source, R.id.text_view_path, "field 'path'", TextView.class);
  }

  @Override
  public void unbind() {
    JunkCacheItem$ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.path = null;
  }
}
