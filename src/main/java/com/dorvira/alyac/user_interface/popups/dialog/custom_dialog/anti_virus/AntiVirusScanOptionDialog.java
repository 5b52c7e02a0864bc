/*
 * Dialog for choosing what a scan covers: it shows an app-range summary, a switch for scanning
 * files, and a choice between APK files only and all files. Current values are read from
 * ScanPreferences when bound. The positive button, or the scan button, posts the switch state, the
 * extension choice and the positive event type as a ResponseDialog to item actions. This dialog
 * does not write them to ScanPreferences itself. The tip and the don't-show-again row appear only
 * for the first-range dialog id, and a checked don't-show-again turns off AppSettings'
 * range-dialog flag. Row, label and switch-row taps are forwarded to the controls they contain.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.anti_virus;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import app.util4.ViewUtilsKt;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;
import com.dorvira.alyac.ui.custom_views.RadioNestGroup;
import com.dorvira.alyac.ui.custom_views.SwitchCompatEx;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog;

import app.dialog.DialogEventType;
import app.dialog.DialogInfo;

import app.event.ParamKey;
import app.event.ParamMap;
import app.event.EventType;

import event.bus.EventTarget;
import event.bus.EventBuses;

import app.dialog3.DialogType;

import antivirus.scan.RangeSummaryConverter;
import antivirus.scan.RangeSummary;

import app.timepicker.ValueSelectionListener;

import app.model.HtmlUtils;

import app.prefs.ScanPreferences;
import app.prefs.AppSettings;

public class AntiVirusScanOptionDialog extends CustomDialog implements ValueSelectionListener {

    @BindView(R.id.text_view_summary_scan_range_app)
    TextView mTextViewScanRangeApp;
    @BindView(R.id.switch_scan_files)
    SwitchCompatEx mSwitchScanFiles;
    @BindView(R.id.linear_layout_scan_files_option)
    RadioNestGroup mContainerScanFilesOption;
    @BindView(R.id.radio_button_extension_apk)
    RadioButton mRadioScanAPKFiles;
    @BindView(R.id.radio_button_extension_all)
    RadioButton mRadioScanTotalFiles;
    @BindView(R.id.linear_layout_show_dont_again)
    View mContainerDontAgain;
    @BindView(R.id.text_view_tip)
    TextView mTopTip;
    @BindView(R.id.image_view_show_dont_again)
    CheckableImageView mCheckableDontAgain;
    @BindView(R.id.linear_layout_apk_file)
    ViewGroup mViewGroupAPKFile;
    @BindView(R.id.linear_layout_total_file)
    ViewGroup mViewGroupTotalFile;

    public AntiVirusScanOptionDialog(Context context) {
        super(context);
    }

    @Override
    public final void bindDialogData(DialogInfo dialogEvent) {

        // Content padding follows whether the DialogInfo marks the content as scrollable.
        resetContentPadding(dialogEvent.isContentScrollAble());

        //앱.파일정보를 갱신한다.
        RangeSummaryConverter provider = new RangeSummaryConverter();
        // The converter gets a null second argument. Only the app part of the summary is shown,
        // rendered from HTML.
        RangeSummary summary = provider.get(getContext(), null);
        mTextViewScanRangeApp.setText(HtmlUtils.fromHtml(summary.appRangeSummary.toString()));

        // get shared settings
        mSwitchScanFiles.setChecked(ScanPreferences.INSTANCE.getSearchFile());
        // With file scanning off, the extension group and its children start disabled.
        // onChangedScanFiles keeps them in step with the switch afterwards.
        if (!ScanPreferences.INSTANCE.getSearchFile()) {
            ViewUtilsKt.setEnabledIncludeChildView(mContainerScanFilesOption, false);
        }
        // A stored extension value of 1 selects APK files; any other value selects all files. This
        // matches the 1/0 encoding that onClickPositiveButton posts.
        if (ScanPreferences.INSTANCE.getScanFileExtensionValue() == 1) {
            mRadioScanAPKFiles.setChecked(true);
        } else {
            mRadioScanTotalFiles.setChecked(true);
        }

        // Only the first-range variant shows the tip and the don't-show-again row. Other ids use
        // GONE, so these views take no space.
        if (getDialogId() == DialogType.ANTIVIRUS_SCAN_FIRST_RANGE_OPTION) {
            mTopTip.setVisibility(View.VISIBLE);
            mContainerDontAgain.setVisibility(View.VISIBLE);
        } else {
            mTopTip.setVisibility(View.GONE);
            mContainerDontAgain.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onClickNeutralButton() {}

    @Override
    public final void onClickNegativeButton() {}

    @Override
    public final void onClickPositiveButton() {
        ParamMap params = new ParamMap(this.getClass());
        params.put(ParamKey.Requester, requesterClass);
        params.put(ParamKey.IsChecked, mSwitchScanFiles.isChecked());
        // Encodes the radio choice as 1 for APK files only and 0 for all files.
        int checkedExtension = (mRadioScanAPKFiles.isChecked())
                ? 1
                : 0;
        params.put(ParamKey.AntiVirusScanFileExtension, checkedExtension);
        params.put(ParamKey.DialogEventType, DialogEventType.EVENT_TYPE_BUTTON_POSITIVE);

        // Left unchecked, the AppSettings flag is untouched; this dialog only ever turns it off.
        if (mCheckableDontAgain.isChecked()) {
            AppSettings.INSTANCE.setShowVirusRangeDialogAtScan(false);
        }

        // The posted params carry the requester so item actions can tell whose response this is.
        EventBuses.postTo(EventType.ResponseDialog, params, EventTarget.toItemActions);
    }

    @OnClick(R.id.button_scan)
    public void onClickScan() {
        // The scan button runs the same positive handling, then dismisses the dialog itself.
        onClickPositiveButton();
        dismiss();
    }

    @OnCheckedChanged(R.id.switch_scan_files)
    public void onChangedScanFiles(CompoundButton buttonView, boolean isChecked) {

        // 스위치 of 이면 라디오버튼을 선택할 수 없도록 한다.
        if (mContainerScanFilesOption.isEnabled() != isChecked) {
            // The enabled state changes only when it differs from the switch, so a callback with
            // the same value changes nothing.
            ViewUtilsKt.setEnabledIncludeChildView(mContainerScanFilesOption, isChecked);
        }
    }

    @OnClick(R.id.linear_layout_scan_files)
    public void onClickScanFile() {
        // 포함된 스위치를 동작하도록 한다.
        mSwitchScanFiles.toggle();
    }

    @OnClick(R.id.linear_layout_apk_file)
    public void onClickContainerAPKFile() {
        // A tap on the row is forwarded as a click on its radio button, so the whole row acts as
        // the control.
        mRadioScanAPKFiles.performClick();
    }

    @OnClick(R.id.linear_layout_total_file)
    public void onClickContainerTotalFile() {
        mRadioScanTotalFiles.performClick();
    }

    @OnClick(R.id.text_view_show_dont_again)
    public void onClickTextViewDontAgain() {
        // The label forwards its tap to the checkable image, which holds the don't-show-again
        // state read on confirm.
        mCheckableDontAgain.performClick();
    }

    /**
     * Required by ValueSelectionListener; the selection is ignored.
     */
    @Override
    public void onValueSelected(int firstValue, int secondValue, boolean checked) {
    }
}
