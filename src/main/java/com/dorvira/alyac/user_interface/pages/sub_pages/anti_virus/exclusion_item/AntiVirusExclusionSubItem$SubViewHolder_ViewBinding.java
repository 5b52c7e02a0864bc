/*
 * Binds the five view fields of the exclusion sub item's view holder to views found by id in an
 * item layout, and clears them again on unbind. The constructor must run before unbind, and unbind
 * may run only once for each binding.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.anti_virus.exclusion_item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public final class AntiVirusExclusionSubItem$SubViewHolder_ViewBinding implements Unbinder {
  public AntiVirusExclusionSubItem.SubViewHolder target;

  @UiThread
  public AntiVirusExclusionSubItem$SubViewHolder_ViewBinding(AntiVirusExclusionSubItem.SubViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is missing from the layout or
    // the view is not of the requested class.
    target.icon = Utils.findRequiredViewAsType(source, R.id.image_view_icon, "field 'icon'", ImageView.class);
    target.moreView = Utils.findRequiredViewAsType(source, R.id.image_view_more, "field 'moreView'", ImageView.class);
    target.targetName = Utils.findRequiredViewAsType(source, R.id.text_view_target_name, "field 'targetName'", TextView.class);
    target.malName = Utils.findRequiredViewAsType(source, R.id.text_view_mal_name, "field 'malName'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.text_view_content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    AntiVirusExclusionSubItem.SubViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.moreView = null;
    target.targetName = null;
    target.malName = null;
    target.content = null;
  }
}
