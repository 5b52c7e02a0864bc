/*
 * Binds and unbinds the two text views of a VirusFailItem.ViewHolder, looking them up by id in the
 * given item view.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.anti_virus.model;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public final class VirusFailItem$ViewHolder_ViewBinding implements Unbinder {
  public VirusFailItem.ViewHolder target;

  @UiThread
  public VirusFailItem$ViewHolder_ViewBinding(VirusFailItem.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the item layout or is not a TextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.text_view_file_name, "field 'name'", TextView.class);
    target.folderPath = Utils.findRequiredViewAsType(source, R.id.text_view_folder_path, "field 'folderPath'", TextView.class);
  }

  @Override
  public void unbind() {
    VirusFailItem.ViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.folderPath = null;
  }
}
