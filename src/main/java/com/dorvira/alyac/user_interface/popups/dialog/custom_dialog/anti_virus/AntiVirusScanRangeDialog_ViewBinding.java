/*
 * Connects the scan-range dialog's fields and its scan-files row to the layout, and releases them
 * on unbind. The one-argument constructor uses the dialog window's decor view as the root to
 * search. The base binding is set up first, then this class's views, and unbind reverses this.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.anti_virus;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog_ViewBinding;

public class AntiVirusScanRangeDialog_ViewBinding extends CustomDialog_ViewBinding {
  public AntiVirusScanRangeDialog target;

  public View viewScanFiles;

  public AntiVirusScanRangeDialog_ViewBinding(AntiVirusScanRangeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public AntiVirusScanRangeDialog_ViewBinding(final AntiVirusScanRangeDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTextViewScanRangeApp = Utils.findRequiredViewAsType(source, R.id.text_view_summary_scan_range_app, "field 'mTextViewScanRangeApp'", TextView.class);
    target.mImageViewIconScanFiles = Utils.findRequiredViewAsType(source, R.id.image_view_icon_scan_files, "field 'mImageViewIconScanFiles'", CheckableImageView.class);
    // The row is kept in a field so unbind can remove its click listener later.
    view = Utils.findRequiredView(source, R.id.linear_layout_scan_files, "method 'onClickFiles'");
    viewScanFiles = view;
    // The debouncing listener drops a click that comes too soon after another, so a quick double
    // tap flips the toggle once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFiles();
      }
    });
  }

  @Override
  public void unbind() {
    AntiVirusScanRangeDialog target = this.target;
    // A second unbind throws, because the target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewScanRangeApp = null;
    target.mImageViewIconScanFiles = null;

    viewScanFiles.setOnClickListener(null);
    viewScanFiles = null;

    // The base class clears its own bindings only after this class has cleared its views.
    super.unbind();
  }
}
