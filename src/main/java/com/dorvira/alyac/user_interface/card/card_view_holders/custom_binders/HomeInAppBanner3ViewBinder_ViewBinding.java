package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

/**
 * Binds the two views of a HomeInAppBanner3ViewBinder from one view tree and releases them on unbind.
 * Each instance serves a single bind and unbind.
 */
public class HomeInAppBanner3ViewBinder_ViewBinding implements Unbinder {
  public HomeInAppBanner3ViewBinder target;

  public HomeInAppBanner3ViewBinder_ViewBinding(HomeInAppBanner3ViewBinder target, View source) {
    this.target = target;

    target.inAppBannerArea = Utils.findRequiredViewAsType(source, R.id.in_app_banner_area, "field 'inAppBannerArea'", LinearLayout.class);
    target.inAppBannerImg = Utils.findRequiredViewAsType(source, R.id.in_app_banner_img, "field 'inAppBannerImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeInAppBanner3ViewBinder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inAppBannerArea = null;
    target.inAppBannerImg = null;
  }
}
