/*
 * Attaches a PrivacyAppInfoItem.ViewHolder's icon, name and desc fields to views found in an item
 * layout. unbind clears them again so the holder stops referencing those views.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.privacy_manual_cleaning;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public final class PrivacyAppInfoItem$ViewHolder_ViewBinding implements Unbinder {
  public PrivacyAppInfoItem.ViewHolder target;

  @UiThread
  public PrivacyAppInfoItem$ViewHolder_ViewBinding(PrivacyAppInfoItem.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails instead of returning null when the id is absent or the view has
    // another type. The quoted text names the field in that failure.
    target.icon = Utils.findRequiredViewAsType(source, R.id.image_view_icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.text_view_app_label, "field 'name'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.text_view_desc, "field 'desc'", TextView.class);
  }

  @Override
  public void unbind() {
    PrivacyAppInfoItem.ViewHolder target = this.target;
    // A second unbind call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.desc = null;
  }
}
