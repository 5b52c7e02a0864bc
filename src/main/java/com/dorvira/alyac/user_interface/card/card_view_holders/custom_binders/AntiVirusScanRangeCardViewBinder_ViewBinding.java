/*
 * Butter Knife binding for the scan-range card. The constructor assigns the four views the card
 * reads and sets click listeners on the apps and files rows. It keeps those two rows so that
 * unbind can detach their listeners later. unbind clears the binder's fields and this object's own
 * references, and it may run only once.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;



import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class AntiVirusScanRangeCardViewBinder_ViewBinding implements Unbinder {
  public AntiVirusScanRangeCardViewBinder binder;

  public View appsView;

  public View filesView;

  @UiThread
  public AntiVirusScanRangeCardViewBinder_ViewBinding(final AntiVirusScanRangeCardViewBinder binder, View source) {
    this.binder = binder;

    // Each lookup throws, naming the quoted field, if the id is absent from the layout or the view
    // is not the requested class.
    binder.mTextViewSelectedRangeSummary = Utils.findRequiredViewAsType(source, R.id.text_view_selected_range_summary, "field 'mTextViewSelectedRangeSummary'", TextView.class);
    binder.mTextViewScanRangeApp = Utils.findRequiredViewAsType(source, R.id.text_view_summary_scan_range_app, "field 'mTextViewScanRangeApp'", TextView.class);
    binder.mImageViewIconScanApps = Utils.findRequiredViewAsType(source, R.id.image_view_icon_scan_apps, "field 'mImageViewIconScanApps'", ImageView.class);
    binder.mImageViewIconScanFiles = Utils.findRequiredViewAsType(source, R.id.image_view_icon_scan_files, "field 'mImageViewIconScanFiles'", ImageView.class);
    View view;
    // The rows are fetched as plain Views because only their click listeners are needed.
    view = Utils.findRequiredView(source, R.id.linear_layout_scan_apps, "method 'onClickApps'");
    appsView = view;
    view.setOnClickListener(new AppsClickListener(binder));
    view = Utils.findRequiredView(source, R.id.linear_layout_scan_files, "method 'onClickFiles'");
    filesView = view;
    view.setOnClickListener(new FilesClickListener(binder));
  }

  @Override
  @CallSuper
  public void unbind() {
    AntiVirusScanRangeCardViewBinder binder = this.binder;
    if (binder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the binder reference first turns any later unbind into the IllegalStateException
    // above.
    this.binder = null;

    binder.mTextViewSelectedRangeSummary = null;
    binder.mTextViewScanRangeApp = null;
    binder.mImageViewIconScanApps = null;
    binder.mImageViewIconScanFiles = null;

    // Listeners are removed before the references are cleared, so the rows no longer point at the
    // binder once this object lets go of them.
    appsView.setOnClickListener(null);
    appsView = null;
    filesView.setOnClickListener(null);
    filesView = null;
  }
}
