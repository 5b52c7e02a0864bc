/*
 * Binds five status views of a card layout into a HomeMCard4ViewBinder and releases them again.
 * The constructor resolves each id in source and assigns it to the target. unbind() nulls the same
 * five fields, and it can succeed only once per instance.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class HomeMCard4ViewBinder_ViewBinding implements Unbinder {
  public HomeMCard4ViewBinder target;

  public HomeMCard4ViewBinder_ViewBinding(HomeMCard4ViewBinder target, View source) {
    this.target = target;

    target.statusTitle = Utils.findRequiredViewAsType(source, R.id.status_title, "field 'statusTitle'", TextView.class);
    // statusArea is resolved as an androidx CardView, so the layout's status_area element must be
    // a CardView or a subclass, or binding throws.
    target.statusArea = Utils.findRequiredViewAsType(source, R.id.status_area, "field 'statusArea'", CardView.class);
    target.statusImg = Utils.findRequiredViewAsType(source, R.id.status_img, "field 'statusImg'", ImageView.class);
    target.statusSubTitle = Utils.findRequiredViewAsType(source, R.id.status_sub_title, "field 'statusSubTitle'", TextView.class);
    target.statusSubContents = Utils.findRequiredViewAsType(source, R.id.status_sub_contents, "field 'statusSubContents'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeMCard4ViewBinder target = this.target;
    // A second call lands here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusTitle = null;
    target.statusArea = null;
    target.statusImg = null;
    target.statusSubTitle = null;
    target.statusSubContents = null;
  }
}
