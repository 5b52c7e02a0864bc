/*
 * Butter Knife binding for the scan-option dialog. The constructor looks up every annotated view
 * under the source view, stores each one in the dialog, and installs one listener per handler
 * method. These are a checked-change listener on the file switch and click listeners on the two
 * extension rows, the don't-show-again label, the scan-files row and the scan button. Each view
 * that carries a listener is also kept in a field here, so unbind can detach the listener after
 * the dialog's own fields are nulled. A second unbind throws.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.anti_virus;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;
import com.dorvira.alyac.ui.custom_views.RadioNestGroup;
import com.dorvira.alyac.ui.custom_views.SwitchCompatEx;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog_ViewBinding;






public class AntiVirusScanOptionDialog_ViewBinding extends CustomDialog_ViewBinding {

    public AntiVirusScanOptionDialog dialog;

    /**
     * Views that received listeners. unbind uses them to remove those listeners, including for
     * views the dialog has no field for.
     */
    public View switchScanFilesView;
    public View apkFileContainerView;
    public View totalFileContainerView;
    public View dontAgainTextView;
    public View scanFileContainerView;
    public View scanButtonView;

    @UiThread
    public AntiVirusScanOptionDialog_ViewBinding(AntiVirusScanOptionDialog dialog) {
        // Without an explicit source view, every lookup searches the dialog window's decor view.
        this(dialog, dialog.getWindow().getDecorView());
    }

    @UiThread
    public AntiVirusScanOptionDialog_ViewBinding(AntiVirusScanOptionDialog dialog, View source) {
        super(dialog, source);

        this.dialog = dialog;
        dialog.mTextViewScanRangeApp = Utils.findRequiredViewAsType(source, R.id.text_view_summary_scan_range_app, "field 'mTextViewScanRangeApp'", TextView.class);

        // The description names both the field and the handler, and Butter Knife puts it in the
        // error thrown when the id is missing.
        View switchScanFiles = Utils.findRequiredView(source, R.id.switch_scan_files, "field 'mSwitchScanFiles' and method 'onChangedScanFiles'");
        dialog.mSwitchScanFiles = Utils.castView(switchScanFiles, R.id.switch_scan_files, "field 'mSwitchScanFiles'", SwitchCompatEx.class);
        switchScanFilesView = switchScanFiles;
        ((CompoundButton) switchScanFiles).setOnCheckedChangeListener(new MessengerType(dialog));
        dialog.mContainerScanFilesOption = Utils.findRequiredViewAsType(source, R.id.linear_layout_scan_files_option, "field 'mContainerScanFilesOption'", RadioNestGroup.class);
        dialog.mRadioScanAPKFiles = Utils.findRequiredViewAsType(source, R.id.radio_button_extension_apk, "field 'mRadioScanAPKFiles'", RadioButton.class);
        dialog.mRadioScanTotalFiles = Utils.findRequiredViewAsType(source, R.id.radio_button_extension_all, "field 'mRadioScanTotalFiles'", RadioButton.class);
        // mContainerDontAgain is declared as a plain View, so no typed lookup is needed.
        dialog.mContainerDontAgain = Utils.findRequiredView(source, R.id.linear_layout_show_dont_again, "field 'mContainerDontAgain'");
        dialog.mTopTip = Utils.findRequiredViewAsType(source, R.id.text_view_tip, "field 'mTopTip'", TextView.class);
        dialog.mCheckableDontAgain = Utils.findRequiredViewAsType(source, R.id.image_view_show_dont_again, "field 'mCheckableDontAgain'", CheckableImageView.class);

        // Fetched as a View first, so the same instance fills mViewGroupAPKFile and receives the
        // click listener.
        View apkFileView = Utils.findRequiredView(source, R.id.linear_layout_apk_file, "field 'mViewGroupAPKFile' and method 'onClickContainerAPKFile'");
        dialog.mViewGroupAPKFile = Utils.castView(apkFileView, R.id.linear_layout_apk_file, "field 'mViewGroupAPKFile'", ViewGroup.class);
        apkFileContainerView = apkFileView;
        // The listener is built from the dialog. The description above ties this view to
        // onClickContainerAPKFile.
        apkFileView.setOnClickListener(new SolvingActionLauncher(dialog));

        View totalFile = Utils.findRequiredView(source, R.id.linear_layout_total_file, "field 'mViewGroupTotalFile' and method 'onClickContainerTotalFile'");
        dialog.mViewGroupTotalFile = Utils.castView(totalFile, R.id.linear_layout_total_file, "field 'mViewGroupTotalFile'", ViewGroup.class);
        totalFileContainerView = totalFile;
        // Same pattern for the all-files row. The description ties it to
        // onClickContainerTotalFile.
        totalFile.setOnClickListener(new TotalFileClickListener(dialog));

        // The label, the scan-files row and the scan button have no dialog field. Only this
        // binding holds them, for listener removal.
        dontAgainTextView = Utils.findRequiredView(source, R.id.text_view_show_dont_again, "method 'onClickTextViewDontAgain'");
        dontAgainTextView.setOnClickListener(new AppInfoAsyncTask(dialog));

        scanFileContainerView = Utils.findRequiredView(source, R.id.linear_layout_scan_files, "method 'onClickScanFile'");
        scanFileContainerView.setOnClickListener(new AnalyticsAction(dialog));

        // The scan button's listener is tied by its description to onClickScan, which confirms and
        // then dismisses.
        scanButtonView = Utils.findRequiredView(source, R.id.button_scan, "method 'onClickScan'");
        scanButtonView.setOnClickListener(new ScanButtonClickListener(dialog));
    }

    @Override
    public void unbind() {
        AntiVirusScanOptionDialog target = this.dialog;
        // A null reference means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.dialog = null;

        target.mTextViewScanRangeApp = null;
        target.mSwitchScanFiles = null;
        target.mContainerScanFilesOption = null;
        target.mRadioScanAPKFiles = null;
        target.mRadioScanTotalFiles = null;
        target.mContainerDontAgain = null;
        target.mTopTip = null;
        target.mCheckableDontAgain = null;
        target.mViewGroupAPKFile = null;
        target.mViewGroupTotalFile = null;

        ((CompoundButton) switchScanFilesView).setOnCheckedChangeListener(null);
        // Each listener view is detached and then dropped, in the same order the constructor wired
        // them.
        switchScanFilesView = null;
        apkFileContainerView.setOnClickListener(null);
        apkFileContainerView = null;
        totalFileContainerView.setOnClickListener(null);
        totalFileContainerView = null;
        dontAgainTextView.setOnClickListener(null);
        dontAgainTextView = null;
        scanFileContainerView.setOnClickListener(null);
        scanFileContainerView = null;
        scanButtonView.setOnClickListener(null);
        scanButtonView = null;

        // Superclass bindings are cleared last, after all of this class's fields and listeners.
        super.unbind();
    }
}
