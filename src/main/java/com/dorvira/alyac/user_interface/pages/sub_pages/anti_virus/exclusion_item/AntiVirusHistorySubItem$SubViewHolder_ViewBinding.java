/*
 * Binds the five view fields of the history sub item's view holder to views found by id in an item
 * layout, and clears them on unbind. The status field is looked up as the app's TypefaceTextView.
 * The constructor has to run before unbind, and unbind works once only, because the first call
 * clears the stored target.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.anti_virus.exclusion_item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.font.TypefaceTextView;

public final class AntiVirusHistorySubItem$SubViewHolder_ViewBinding implements Unbinder {
  public AntiVirusHistorySubItem.SubViewHolder target;

  @UiThread
  public AntiVirusHistorySubItem$SubViewHolder_ViewBinding(
      AntiVirusHistorySubItem.SubViewHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.image_view_icon, "field 'icon'", ImageView.class);
    target.targetName = Utils.findRequiredViewAsType(source, R.id.text_view_target_name, "field 'targetName'", TextView.class);
    target.malName = Utils.findRequiredViewAsType(source, R.id.text_view_mal_name, "field 'malName'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.text_view_content, "field 'content'", TextView.class);
    // Fails with the field name in its message if the status view is missing or is not a
    // TypefaceTextView.
    target.status = Utils.findRequiredViewAsType(source, R.id.text_view_status, "field 'status'", TypefaceTextView.class);
  }

  @Override
  public void unbind() {
    AntiVirusHistorySubItem.SubViewHolder target = this.target;
    // A repeated unbind throws rather than silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.targetName = null;
    target.malName = null;
    target.content = null;
    target.status = null;
  }
}
