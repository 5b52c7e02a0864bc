/*
 * Binds the antivirus range dialog's own views and listeners on top of the base sheet's bindings,
 * and undoes both in unbind. The constructor lets the base class bind the shared sheet views
 * first. It then looks up each view by id, stores it in the dialog's field, and attaches a
 * listener built around the dialog. Views that received listeners are also kept here so unbind can
 * detach them.
 */
package com.dorvira.alyac.user_interface.popups.bottomsheet_center;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.RadioNestGroup;



public class AntiVirusStartRangeBottomSheetDialog_ViewBinding extends CustomBottomSheet_ViewBinding {
  /**
   * Set to null at the start of unbind, so a second unbind throws instead of running twice.
   */
  public AntiVirusStartRangeBottomSheetDialog dialogTarget;

  public View scanAppCheckBoxView;

  public View scanFileCheckBoxView;

  public View totalFileLayoutView;

  public View apkFileLayoutView;

  @UiThread
  public AntiVirusStartRangeBottomSheetDialog_ViewBinding(AntiVirusStartRangeBottomSheetDialog target,
      View source) {
    // Runs first, so the base fields such as the buttons are in place before any of this class's
    // bindings.
    super(target, source);
    this.dialogTarget = target;

    View view;
    // findRequiredView fails when the id is not under source, so each id here must be reachable
    // from rootView once the base init has attached the body layout.
    view = Utils.findRequiredView(source, R.id.check_box_scan_apps, "field 'mScanAppCheckBox' and method 'onCheckedChanged'");
    target.mScanAppCheckBox = Utils.castView(view, R.id.check_box_scan_apps, "field 'mScanAppCheckBox'", CheckBox.class);
    scanAppCheckBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new AppCheckChangedListener(target));
    view = Utils.findRequiredView(source, R.id.check_box_scan_files, "field 'mScanFileCheckBox' and method 'onCheckedChanged'");
    target.mScanFileCheckBox = Utils.castView(view, R.id.check_box_scan_files, "field 'mScanFileCheckBox'", CheckBox.class);
    scanFileCheckBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new FileCheckChangedListener(target));
    target.mContainerScanFilesOption = Utils.findRequiredViewAsType(source, R.id.linear_layout_scan_files_option, "field 'mContainerScanFilesOption'", RadioNestGroup.class);
    target.mRadioScanTotalFiles = Utils.findRequiredViewAsType(source, R.id.radio_button_extension_all, "field 'mRadioScanTotalFiles'", RadioButton.class);
    target.mRadioScanAPKFiles = Utils.findRequiredViewAsType(source, R.id.radio_button_extension_apk, "field 'mRadioScanAPKFiles'", RadioButton.class);
    // The row layouts get only a click listener and no field. The saved view lets unbind remove
    // that listener.
    view = Utils.findRequiredView(source, R.id.linear_layout_total_file, "method 'onClick'");
    totalFileLayoutView = view;
    view.setOnClickListener(new TotalFileClickListener(target));
    view = Utils.findRequiredView(source, R.id.linear_layout_apk_file, "method 'onClick'");
    apkFileLayoutView = view;
    view.setOnClickListener(new ApkFileClickListener(target));
  }

  @Override
  public void unbind() {
    AntiVirusStartRangeBottomSheetDialog target = this.dialogTarget;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.dialogTarget = null;

    target.mScanAppCheckBox = null;
    target.mScanFileCheckBox = null;
    target.mContainerScanFilesOption = null;
    target.mRadioScanTotalFiles = null;
    target.mRadioScanAPKFiles = null;

    ((CompoundButton) scanAppCheckBoxView).setOnCheckedChangeListener(null);
    scanAppCheckBoxView = null;
    ((CompoundButton) scanFileCheckBoxView).setOnCheckedChangeListener(null);
    scanFileCheckBoxView = null;
    totalFileLayoutView.setOnClickListener(null);
    totalFileLayoutView = null;
    apkFileLayoutView.setOnClickListener(null);
    apkFileLayoutView = null;

    super.unbind();
  }
}
