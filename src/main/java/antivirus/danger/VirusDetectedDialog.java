/*
 * Dialog for an on-access scan detection that lets the user send a report with a comment. bindInfo
 * loads the detected record by the id in the event, shows its name, icon and malware name, and
 * leaves the send button disabled. Pressing send starts the VirusSendReport action and shows a
 * loading frame. The result comes back asynchronously: the dialog registers on the event bus in
 * onCreate, handles the matching finish event in subscribeEvent by showing a toast and dismissing,
 * and unregisters in dismiss.
 */
package antivirus.danger;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;
import com.dorvira.alyac.ui.font.TypefaceTextView;

import antivirus.scan.AntiVirusOnAccessScanDetectedItem;
import app.action.SenderItemType;
import app.dialog.DialogInfo;
import app.dialog.DialogResponder;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.glide.AppIconLoader;
import app.scan5.ScanRecordRepository;
import app.toast.ToastUtils;
import app.util4.PackageUtils;
import app.util4.StringUtils;
import event.bus.EventBuses;
import event.bus.EventTarget;
import org.greenrobot.eventbus.Subscribe;
import app.resource.ResourceUtils;

import org.greenrobot.eventbus.ThreadMode;

public class VirusDetectedDialog extends DialogResponder {

    public static final int DEFAULT_STATE = 0;

    /**
     * Fallback id passed to getLong. bindInfo has already checked that the key is present before
     * reading it.
     */
    static final int DEFAULT_VALUE = -1;

    public ImageView iconView;
    public EditText commentInput;
    public TypefaceTextView targetNameView;
    public TypefaceTextView virusNameView;
    public CheckableImageView policyCheckBox;

    public ProgressBar progressBar;
    public View loadingFrame;

    /**
     * Record loaded in bindInfo. It is sent with the report, and its id is matched against
     * incoming finish events.
     */
    public AntiVirusOnAccessScanDetectedItem item;

    public VirusDetectedDialog(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets subscribeEvent receive report results aimed at dialogs; dismiss
        // removes it again.
        EventBuses.registerBusStop(EventTarget.toDialog, this);
    }

    @Override
    public final void bindInfo(DialogInfo dialogInfo) {
        View rootView = bodyView;
        iconView = rootView.findViewById(R.id.image_view_icon);
        targetNameView = rootView.findViewById(R.id.text_view_target_name);
        virusNameView = rootView.findViewById(R.id.text_view_virus_name);
        commentInput = rootView.findViewById(R.id.edit_text_user_comment);
        policyCheckBox = rootView.findViewById(R.id.check_box_policy);
        progressBar = rootView.findViewById(R.id.progress_bar_loading);
        loadingFrame = rootView.findViewById(R.id.loading_frame_container);

        loadingFrame.setOnClickListener(new NullClickListener(this));
        rootView.findViewById(R.id.text_view_policy_show).setOnClickListener(new ToggleClickListener(this));

        Event event = dialogInfo.getEvent();
        // Both the id and a stored record for it are required; either one missing makes binding
        // throw.
        if (!event.params.containsKey(ParamKey.DialogInfoDBID)) {
            throw new IllegalArgumentException();
        }

        long id = event.params.getLong(ParamKey.DialogInfoDBID, DEFAULT_VALUE);
        item = ScanRecordRepository.INSTANCE.get(id);
        if (item == null) {
            throw new IllegalArgumentException("empty AntiVirusScanDetectedItemModel");
        }

        // The name defaults to the file name taken from targetPath. For an installed package the
        // app label replaces it, and if the label lookup throws, the package name is used instead.
        String targetName = StringUtils.extractFileName(item.targetPath, true);
        if (item.isInstalledPackage) {
            try {
                targetName = PackageUtils.getLabel(getContext(), item.packName);
            } catch (Exception exception) {
                targetName = item.packName;
            }
        }

        // Icon choice: installed packages load their app icon by package name. Other targets whose
        // name ends in .apk (case-insensitive, so "Sample.APK" matches) load the icon from the APK
        // file, with the danger-app drawable as fallback; anything else gets the generic
        // danger-file icon.
        if (item.isInstalledPackage) {
            AppIconLoader.loadAppIconDrawable(getContext().getApplicationContext(), item.packName, iconView);
        } else {
            if (targetName != null && targetName.toLowerCase().endsWith(".apk")) {
                AppIconLoader.loadApkAppIcon(getContext().getApplicationContext(),
                        item.targetPath, iconView, ResourceUtils.getDrawable(getContext(), R.drawable.ico_virus_danger_app));
            } else {
                iconView.setImageResource(R.drawable.ico_virus_danger_file);
            }
        }

        targetNameView.setText(targetName);
        virusNameView.setText(item.malName);

        // The send button starts disabled, and this class never enables it. The checkbox listener
        // added next is given this dialog.
        positiveButton.setEnabled(false);
        policyCheckBox.setOnCheckedChangeListener(new EnableOnCheckListener(this));
        commentInput.requestFocus();

        // The loading frame stays hidden until the report is sent in onClickPositiveButton.
        loadingFrame.setVisibility(View.GONE);
        progressBar.setInterpolator(new FastOutSlowInInterpolator());
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Unregistering after the dialog closes stops later report events from reaching a
        // dismissed dialog.
        EventBuses.unregisterBusStop(EventTarget.toDialog, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeEvent(Event event) {
        // Only events from the VirusSendReport sender are considered, and of those only the finish
        // type acts.
        if (!event.equalSenderItemType(SenderItemType.VirusSendReport)) {
            return;
        }

        if (event.type == EventType.VirusSendReportFinish) {
            AntiVirusOnAccessScanDetectedItem item = (AntiVirusOnAccessScanDetectedItem) event.params.get(ParamKey.VirusSendReportItem);
            // A finish event for a different detected record, or one with no record, is ignored,
            // so this dialog only reacts to its own report.
            if (item == null || item.getId() != this.item.getId()) {
                return;
            }

            // A missing success flag counts as failure, so the failure toast is shown.
            boolean success = event.params.getBoolean(ParamKey.VirusSendReportSuccess, false);
            ToastUtils.showToast(
                    getContext(),
                    success ? R.string.virus_dialog_success_send_report : R.string.virus_dialog_fail_send_report
            );

            // Closing here also unregisters from the bus through the overridden dismiss.
            dismiss();
        }
    }

    @Override
    public final void onClickPositiveButton() {
        super.onClickPositiveButton();
        // Disabled again right away so a second tap cannot send a duplicate report while the first
        // is pending.
        positiveButton.setEnabled(false);

        ParamMap params = new ParamMap(getClass());
        params.put(ParamKey.VirusSendReportItem, item);
        params.put(ParamKey.VirusSendReportUserComment, commentInput.getText().toString());

        // The report carries the record and the comment text. Its outcome comes back to
        // subscribeEvent as a VirusSendReportFinish event.
        SenderItemType.VirusSendReport.getItem().startAction(new Event(EventType.OnBtnClicked, params));

        // The loading frame is shown and the close button hidden, so the dialog stays open until
        // subscribeEvent dismisses it.
        loadingFrame.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.INVISIBLE);
    }
}
