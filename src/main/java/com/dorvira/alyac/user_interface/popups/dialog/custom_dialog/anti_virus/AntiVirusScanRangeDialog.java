/*
 * Shows a dialog with a summary of which apps get scanned and a toggle for also scanning files,
 * and reports the toggle's state when the user confirms. The view binding must set both view
 * fields before bindDialogData runs, because that method writes into them straight away.
 * bindDialogData fills the summary and the starting toggle state, onClickFiles flips the toggle,
 * and onClickPositiveButton posts the result on the event bus to the item-action listeners.
 */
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
import app.event.ParamMap;
import app.event.EventType;
import event.bus.EventTarget;
import event.bus.EventBuses;
import app.prefs.ScanPreferences;
import app.model.HtmlUtils;
import app.dialog.DialogInfo;
import app.dialog.DialogEventType;
import antivirus.scan.RangeSummary;
import antivirus.scan.RangeSummaryConverter;

public class AntiVirusScanRangeDialog extends CustomDialog implements RadialPickerLayout.OnValueSelectedListener {
    @BindView(R.id.image_view_icon_scan_files)
    public CheckableImageView mImageViewIconScanFiles;

    @BindView(R.id.text_view_summary_scan_range_app)
    public TextView mTextViewScanRangeApp;

    public AntiVirusScanRangeDialog(Context context) {
        super(context);
    }

    @Override
    public void bindDialogData(DialogInfo dialogOptions) {
        resetContentPadding(dialogOptions.isContentScrollAble());

        RangeSummaryConverter scanRangeProvider = new RangeSummaryConverter();
        // The converter builds the range summary from the context; the app part is then shown as
        // formatted HTML text.
        RangeSummary rangeInfo = scanRangeProvider.get(getContext(), null);
        mTextViewScanRangeApp.setText(HtmlUtils.fromHtml(rangeInfo.appRangeSummary.toString()));
        // The toggle starts from the stored preference. Flipping it does not write the preference
        // back; only the posted response carries the new value.
        mImageViewIconScanFiles.setChecked(ScanPreferences.INSTANCE.getSearchFile());
    }

    // Toggles whether files are included in the scan.
    @OnClick(R.id.linear_layout_scan_files)
    public void onClickFiles() {
        mImageViewIconScanFiles.setChecked(!mImageViewIconScanFiles.isChecked());
    }

    // Reports the chosen file-scan option back to the requester.
    @Override
    public void onClickPositiveButton() {
        // The map is tagged with this dialog's class, and the requester class is added so the
        // receiver can tell which screen opened the dialog.
        ParamMap request = new ParamMap(AntiVirusScanRangeDialog.class);
        request.put(ParamKey.Requester, requesterClass);
        // The current checked state is sent as the answer, so a toggle flipped twice sends the
        // starting value.
        request.put(ParamKey.IsChecked, mImageViewIconScanFiles.isChecked());
        request.put(ParamKey.DialogEventType, DialogEventType.EVENT_TYPE_BUTTON_POSITIVE);
        EventBuses.postTo(EventType.ResponseDialog, request, EventTarget.toItemActions);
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
