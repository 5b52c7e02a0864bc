/*
 * Attaches five views of a card layout to a HomeMCard5ViewBinder: two guide texts, a start area
 * and two icons. The constructor fills the target's fields from source, and unbind() nulls them.
 * There are no click listeners, so a start action is not wired here.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public final class HomeMCard5ViewBinder_ViewBinding implements Unbinder {
  public HomeMCard5ViewBinder target;

  public HomeMCard5ViewBinder_ViewBinding(HomeMCard5ViewBinder target, View source) {
    this.target = target;

    target.statusGuideTxt = Utils.findRequiredViewAsType(source, R.id.status_guide_txt, "field 'statusGuideTxt'", TextView.class);
    target.statusGuideSubTxt = Utils.findRequiredViewAsType(source, R.id.status_guide_sub_txt, "field 'statusGuideSubTxt'", TextView.class);
    // btnStart is typed as a LinearLayout rather than a button widget, so btn_start in the layout
    // must be a LinearLayout or a subclass of it.
    target.btnStart = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btnStart'", LinearLayout.class);
    target.imageViewIcon = Utils.findRequiredViewAsType(source, R.id.image_view_icon, "field 'imageViewIcon'", ImageView.class);
    target.imageViewNew = Utils.findRequiredViewAsType(source, R.id.image_view_new, "field 'imageViewNew'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeMCard5ViewBinder target = this.target;
    // Guards against a double unbind(); the target is nulled before its fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusGuideTxt = null;
    target.statusGuideSubTxt = null;
    target.btnStart = null;
    target.imageViewIcon = null;
    target.imageViewNew = null;
  }
}
