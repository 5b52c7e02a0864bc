package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

/**
 * Binds the four views of a HomeInAppBanner2ViewBinder from one view tree and releases them on unbind.
 * Each instance serves a single bind and unbind.
 */
public class HomeInAppBanner2ViewBinder_ViewBinding implements Unbinder {
  public HomeInAppBanner2ViewBinder target;

  public HomeInAppBanner2ViewBinder_ViewBinding(HomeInAppBanner2ViewBinder target, View source) {
    this.target = target;

    target.statusTitle = Utils.findRequiredViewAsType(source, R.id.status_title, "field 'statusTitle'", TextView.class);
    target.inAppBannerArea = Utils.findRequiredViewAsType(source, R.id.in_app_banner_area, "field 'inAppBannerArea'", LinearLayout.class);
    target.inAppBannerImg = Utils.findRequiredViewAsType(source, R.id.in_app_banner_img, "field 'inAppBannerImg'", ImageView.class);
    target.cardArea = Utils.findRequiredViewAsType(source, R.id.card_area, "field 'cardArea'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeInAppBanner2ViewBinder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusTitle = null;
    target.inAppBannerArea = null;
    target.inAppBannerImg = null;
    target.cardArea = null;
  }
}
