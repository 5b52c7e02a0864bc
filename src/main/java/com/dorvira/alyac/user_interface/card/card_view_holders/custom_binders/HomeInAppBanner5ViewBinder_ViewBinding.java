package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

/**
 * Binds the seven views of a HomeInAppBanner5ViewBinder from one view tree and releases them on unbind.
 * Each instance serves a single bind and unbind.
 */
public class HomeInAppBanner5ViewBinder_ViewBinding implements Unbinder {
  public HomeInAppBanner5ViewBinder target;

  public HomeInAppBanner5ViewBinder_ViewBinding(HomeInAppBanner5ViewBinder target, View source) {
    this.target = target;

    target.statusTitle = Utils.findRequiredViewAsType(source, R.id.status_title, "field 'statusTitle'", TextView.class);
    target.statusImg = Utils.findRequiredViewAsType(source, R.id.status_img, "field 'statusImg'", ImageView.class);
    target.statusSubTitle = Utils.findRequiredViewAsType(source, R.id.status_sub_title, "field 'statusSubTitle'", TextView.class);
    target.statusSubContents = Utils.findRequiredViewAsType(source, R.id.status_sub_contents, "field 'statusSubContents'", TextView.class);
    target.moveIcon = Utils.findRequiredViewAsType(source, R.id.move_icon, "field 'moveIcon'", ImageView.class);
    target.moveText = Utils.findRequiredViewAsType(source, R.id.move_text, "field 'moveText'", TextView.class);
    target.moveArea = Utils.findRequiredViewAsType(source, R.id.move_area, "field 'moveArea'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeInAppBanner5ViewBinder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusTitle = null;
    target.statusImg = null;
    target.statusSubTitle = null;
    target.statusSubContents = null;
    target.moveIcon = null;
    target.moveText = null;
    target.moveArea = null;
  }
}
