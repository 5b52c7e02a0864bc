/*
 * Connects a HomeMCard3ViewBinder to the child views of an inflated card layout, then disconnects
 * it. The constructor looks up eleven views in source by resource id and writes each one into a
 * field of the target. unbind() clears those same fields and drops the target reference. The two
 * calls must run in that order, and unbind() may run only once, because a second call finds target
 * already null and throws.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class HomeMCard3ViewBinder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value here is how a repeated unbind()
   * is detected.
   */
  public HomeMCard3ViewBinder target;

  public HomeMCard3ViewBinder_ViewBinding(HomeMCard3ViewBinder target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is missing from
    // source or the view is not of the stated class, so binding fails at once on a layout that
    // does not match.
    target.statusGuideTxt = Utils.findRequiredViewAsType(source, R.id.status_guide_txt, "field 'statusGuideTxt'", TextView.class);
    target.btnSecurityStart = Utils.findRequiredViewAsType(source, R.id.btn_security_start, "field 'btnSecurityStart'", TextView.class);
    target.securityImg = Utils.findRequiredViewAsType(source, R.id.security_img, "field 'securityImg'", ImageView.class);
    target.firstItemArea = Utils.findRequiredViewAsType(source, R.id.first_item_area, "field 'firstItemArea'", LinearLayout.class);
    target.firstItemImg = Utils.findRequiredViewAsType(source, R.id.first_item_img, "field 'firstItemImg'", ImageView.class);
    target.firstItemTitle = Utils.findRequiredViewAsType(source, R.id.first_item_title, "field 'firstItemTitle'", TextView.class);
    target.firstItemContents = Utils.findRequiredViewAsType(source, R.id.first_item_contents, "field 'firstItemContents'", TextView.class);
    target.secondItemArea = Utils.findRequiredViewAsType(source, R.id.second_item_area, "field 'secondItemArea'", LinearLayout.class);
    target.secondItemImg = Utils.findRequiredViewAsType(source, R.id.second_item_img, "field 'secondItemImg'", ImageView.class);
    target.secondItemTitle = Utils.findRequiredViewAsType(source, R.id.second_item_title, "field 'secondItemTitle'", TextView.class);
    target.secondItemContents = Utils.findRequiredViewAsType(source, R.id.second_item_contents, "field 'secondItemContents'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeMCard3ViewBinder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the null check above rejects any later call.
    this.target = null;

    // Dropping the references lets the inflated views be collected even if the target object stays
    // alive.
    target.statusGuideTxt = null;
    target.btnSecurityStart = null;
    target.securityImg = null;
    target.firstItemArea = null;
    target.firstItemImg = null;
    target.firstItemTitle = null;
    target.firstItemContents = null;
    target.secondItemArea = null;
    target.secondItemImg = null;
    target.secondItemTitle = null;
    target.secondItemContents = null;
  }
}
