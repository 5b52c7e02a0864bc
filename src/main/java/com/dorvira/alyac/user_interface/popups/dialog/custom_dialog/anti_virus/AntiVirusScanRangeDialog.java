package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.anti_virus;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog;
import com.sleepbot.datetimepicker.time.RadialPickerLayout;

import app.event.ParamKey;
import lib.app.core.event.DialogRequest;
import lib.app.core.event.DialogTargets;
import lib.app.core.event.bus.ResponseActions;
import lib.app.core.event.bus.ResponseDispatcher;
import lib.app.core.settings.ScanSettings;
import app.model.HtmlUtils;
import app.dialog.DialogInfo;
import lib.app.core.ui.dialog.custom.model.DialogOptions;
import lib.app.core.ui.antivirus.range.data.ScanRangeProvider;

/**
 * Lets the user choose whether files are scanned; the app scan range is shown only as a read-only
 * summary.
 */
public class AntiVirusScanRangeDialog extends CustomDialog implements RadialPickerLayout.OnValueSelectedListener {
    @BindView(R.id.image_view_icon_scan_files)
    public CheckableImageView mImageViewIconScanFiles;

    @BindView(R.id.text_view_summary_scan_range_app)
    public TextView mTextViewScanRangeApp;

    public AntiVirusScanRangeDialog(Context context) {
        super(context);
    }

    @Override
    public void refreshContent(DialogOptions dialogOptions) {
        resetContentPadding(dialogOptions.isContentScrollAble());

        ScanRangeProvider scanRangeProvider = new ScanRangeProvider();
        ScanRangeProvider.RangeInfo rangeInfo = scanRangeProvider.get(getContext(), null);
        // The summary text holds HTML, so it is parsed before display rather than set raw.
        mTextViewScanRangeApp.setText(HtmlUtils.fromHtml(rangeInfo.appRangeSummary.toString()));
        // Each refresh resets the checkbox to the saved setting, so a toggle made without
        // confirming is lost.
        mImageViewIconScanFiles.setChecked(ScanSettings.INSTANCE.getSearchFile());
    }

    // Toggles whether files are included in the scan.
    @OnClick(R.id.linear_layout_scan_files)
    public void onClickFiles() {
        mImageViewIconScanFiles.setChecked(!mImageViewIconScanFiles.isChecked());
    }

    // Reports the chosen file-scan option back to the requester.
    @Override
    public void onClickPositiveButton() {
        DialogRequest request = new DialogRequest(AntiVirusScanRangeDialog.class);
        request.put(ParamKey.Requester, getRequester());
        // Only the view's checked state is sent; this dialog never writes ScanSettings itself.
        request.put(ParamKey.IsChecked, mImageViewIconScanFiles.isChecked());
        request.put(ParamKey.DialogEventType, DialogInfo.EVENT_TYPE_BUTTON_POSITIVE);
        ResponseDispatcher.postTo(DialogTargets.ResponseDialog, request, ResponseActions.toItemActions);
    }

    @Override
    public void onClickNegativeButton() {

    }

    @Override
    public void onClickNeutralButton() {

    }

    @Override
    public void onValueSelected(int hourOfDay, int minute, boolean ampm) {

    }
}
