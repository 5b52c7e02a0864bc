/*
 * Wires the shared views of an app-locker screen into a BaseAppLockerUiBinder and later clears
 * them. The constructor looks up six required views under the given root and stores each one in
 * the binder's fields. unbind reverses that once, and any second call fails.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.app_locker.binder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

public class BaseAppLockerUiBinder_ViewBinding implements Unbinder {
  /**
   * Binder being filled; unbind sets it to null, and that is how a repeated unbind is detected.
   */
  public BaseAppLockerUiBinder target;

  public BaseAppLockerUiBinder_ViewBinding(BaseAppLockerUiBinder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, so a layout lacking
    // any of these six views fails at bind time instead of later.
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_app_locker_title, "field 'mTextViewTitle'", TextView.class);
    target.mHeaderBarLayout = Utils.findRequiredViewAsType(source, R.id.layout_custom_header_bar, "field 'mHeaderBarLayout'", CustomHeaderBarLayout.class);
    target.mAppIconArea = Utils.findRequiredViewAsType(source, R.id.app_icon_area, "field 'mAppIconArea'", FrameLayout.class);
    target.mImageViewAppIcon = Utils.findRequiredViewAsType(source, R.id.image_view_app_icon, "field 'mImageViewAppIcon'", ImageView.class);
    target.mErrorMessageTextView = Utils.findRequiredViewAsType(source, R.id.text_view_app_locker_error, "field 'mErrorMessageTextView'", TextView.class);
    target.mDisplayAdLayout = Utils.findRequiredViewAsType(source, R.id.display_advertisement_layout, "field 'mDisplayAdLayout'", DisplayAdLayout.class);
  }

  @Override
  public void unbind() {
    BaseAppLockerUiBinder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the check above trips on any later call.
    this.target = null;

    target.mTextViewTitle = null;
    target.mHeaderBarLayout = null;
    target.mAppIconArea = null;
    target.mImageViewAppIcon = null;
    target.mErrorMessageTextView = null;
    target.mDisplayAdLayout = null;
  }
}
