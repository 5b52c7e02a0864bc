/*
 * Lets the user choose what a virus scan covers: an app range summary, whether files are searched,
 * and whether only APK files or all extensions are scanned. bindInfo fills the controls from
 * ScanPreferences and wires the row, label and button listeners, most of which forward to the
 * matching control. The positive button, also reached through the scan button, posts the choices
 * as a ResponseDialog event to item actions and can turn off future showing of this dialog.
 */
package antivirus.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;
import com.dorvira.alyac.ui.custom_views.RadioNestGroup;
import com.dorvira.alyac.ui.custom_views.SwitchCompatEx;

import app.dialog.CustomDialog;
import app.dialog.DialogEventType;
import app.dialog.DialogInfo;
import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.model.HtmlUtils;
import app.prefs.AppSettings;
import app.prefs.ScanPreferences;
import app.timepicker.ValueSelectionListener;
import app.util4.ViewUtilsKt;
import antivirus.scan.RangeSummary;
import antivirus.scan.RangeSummaryConverter;
import event.bus.EventBuses;
import event.bus.EventTarget;

public class ScanRangeDialog extends CustomDialog implements ValueSelectionListener {
    public TextView appRangeSummaryText;
    public SwitchCompatEx scanFilesSwitch;
    public RadioNestGroup scanFilesOptionGroup;
    public RadioButton apkRadioButton;
    public RadioButton allRadioButton;
    public View dontAgainLayout;
    public TextView tipText;
    public CheckableImageView dontAgainCheckbox;
    public ViewGroup apkFileContainer;
    public ViewGroup totalFileContainer;

    public ScanRangeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public final void bindInfo(DialogInfo info) {
        View view = bodyView;
        appRangeSummaryText = view.findViewById(R.id.text_view_summary_scan_range_app);
        scanFilesSwitch = view.findViewById(R.id.switch_scan_files);
        scanFilesOptionGroup = view.findViewById(R.id.linear_layout_scan_files_option);
        apkRadioButton = view.findViewById(R.id.radio_button_extension_apk);
        allRadioButton = view.findViewById(R.id.radio_button_extension_all);
        dontAgainLayout = view.findViewById(R.id.linear_layout_show_dont_again);
        tipText = view.findViewById(R.id.text_view_tip);
        dontAgainCheckbox = view.findViewById(R.id.image_view_show_dont_again);
        apkFileContainer = view.findViewById(R.id.linear_layout_apk_file);
        totalFileContainer = view.findViewById(R.id.linear_layout_total_file);

        // Tapping a whole row clicks the radio button inside it, so the row works as a larger
        // touch target.
        apkFileContainer.setOnClickListener(new ApkContainerClickListener(this));
        totalFileContainer.setOnClickListener(new TotalContainerClickListener(this));

        view.findViewById(R.id.linear_layout_scan_files).setOnClickListener(new ScanFileClickListener(this));
        view.findViewById(R.id.text_view_show_dont_again).setOnClickListener(new DontAgainTextClickListener(this));
        view.findViewById(R.id.button_scan).setOnClickListener(new ScanButtonClickListener(this));

        // The listener is set before the stored value is applied, so setChecked below can already
        // enable or disable the options.
        scanFilesSwitch.setOnCheckedChangeListener(new ScanFilesCheckedListener(this));

        setContentPadding(info.isContentScrollAble());

        // The summary converter is called with null input, and its app range summary is rendered
        // as HTML.
        RangeSummary appSummary = new RangeSummaryConverter().get(getContext(), null);

        appRangeSummaryText.setText(HtmlUtils.fromHtml(appSummary.appRangeSummary
                .toString()));

        scanFilesSwitch.setChecked(ScanPreferences.INSTANCE.getSearchFile());
        // setChecked notifies the listener only when the state actually changes, so the options
        // are disabled explicitly here to cover an unchanged switch.
        if (!ScanPreferences.INSTANCE.getSearchFile()) {
            ViewUtilsKt.setEnabledIncludeChildView(scanFilesOptionGroup, false);
        }

        // Stored extension value 1 selects the APK button and any other value selects all;
        // onClickPositiveButton writes back 1 for APK and 0 otherwise.
        if (ScanPreferences.INSTANCE.getScanFileExtensionValue() == 1) {
            apkRadioButton.setChecked(true);
        } else {
            allRadioButton.setChecked(true);
        }

        // The tip and the don't-show-again controls appear only when the dialog was opened as the
        // first scan range option dialog.
        if (getDialogId() == DialogType.ANTIVIRUS_SCAN_FIRST_RANGE_OPTION) {
            tipText.setVisibility(View.VISIBLE);
            dontAgainLayout.setVisibility(View.VISIBLE);
        } else {
            tipText.setVisibility(View.GONE);
            dontAgainLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onClickNegativeButton() {

    }

    @Override
    public final void onClickPositiveButton() {
        ParamMap params = new ParamMap(getClass());
        params.put(ParamKey.Requester, eventSender);
        params.put(ParamKey.IsChecked, scanFilesSwitch.isChecked());
        params.put(ParamKey.AntiVirusScanFileExtension, apkRadioButton.isChecked() ? 1 : 0);
        params.put(ParamKey.DialogEventType, DialogEventType.EVENT_TYPE_BUTTON_POSITIVE);

        // The don't-show-again setting is saved before posting and only when checked; an unchecked
        // box leaves the stored setting as it was.
        if (dontAgainCheckbox.isChecked()) {
            AppSettings.INSTANCE.setShowVirusRangeDialogAtScan(false);
        }

        EventBuses.postTo(EventType.ResponseDialog, params, EventTarget.toItemActions);
    }

    @Override
    public final void onNeutralClicked() {

    }

    public void onClickScanFile() {
        scanFilesSwitch.toggle();
    }

    /**
     * The scan button submits the same response as the positive button and then closes the dialog
     * itself.
     */
    public void onClickScan() {
        onClickPositiveButton();
        dismiss();
    }

    public void onChangedScanFiles(@NonNull CompoundButton buttonView, boolean isChecked) {
        // Skips the update when the option group already has the requested enabled state.
        if (scanFilesOptionGroup.isEnabled() == isChecked) {
            return;
        }
        ViewUtilsKt.setEnabledIncludeChildView(scanFilesOptionGroup, isChecked);
    }

    public void onClickContainerAPKFile() {
        apkRadioButton.performClick();
    }

    public void onClickContainerTotalFile() {
        allRadioButton.performClick();
    }

    public void onClickTextViewDontAgain() {
        dontAgainCheckbox.performClick();
    }

    @Override
    public void onValueSelected(int viewId, int position, boolean byUser) {

    }
}
