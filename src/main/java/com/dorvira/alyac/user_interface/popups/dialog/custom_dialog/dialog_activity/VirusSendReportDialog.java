/*
 * Lets the user send a report, with an optional comment, about one item from the scan record
 * repository. bindDialogData loads the item by the id in the dialog params, shows its icon, name
 * and malware name, and starts with the send button disabled. A positive click starts the
 * VirusSendReport sender, disables the button and covers the dialog with a loading overlay. The
 * dialog stays open on the event bus until subscribeEvent receives the finish event for the same
 * item, shows a success or failure toast and dismisses.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.dialog_activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import antivirus.scan.AntiVirusOnAccessScanDetectedItem;
import antivirus.scan.ThreatRecord;

import app.scan5.ScanRecordRepository;

import event.bus.EventTarget;
import event.bus.EventBuses;

import butterknife.BindView;
import butterknife.OnClick;

import app.util4.StringUtils;
import app.util4.PackageUtils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;
import com.dorvira.alyac.ui.font.TypefaceTextView;

import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog;
import app.dialog.DialogInfo;

import app.event.ParamKey;
import app.event.ParamMap;
import app.event.EventType;

import app.glide.AppIconLoader;

import org.greenrobot.eventbus.ThreadMode;

import app.resource.ResourceUtils;

import app.action.SenderItemType;
import org.greenrobot.eventbus.Subscribe;

import app.toast.ToastUtils;

public class VirusSendReportDialog extends CustomDialog{

    public static final int UNSET_VALUE = 0;

    /**
     * Loaded in bindDialogData and compared by id against finish events in subscribeEvent.
     */
    public AntiVirusOnAccessScanDetectedItem scanItem;

    @BindView(R.id.image_view_icon)
    ImageView mImageIcon;
    @BindView(R.id.text_view_target_name)
    TypefaceTextView mTextTargetName;
    @BindView(R.id.text_view_virus_name)
    TypefaceTextView mTextMalName;
    @BindView(R.id.edit_text_user_comment)
    EditText mUserComment;
    @BindView(R.id.check_box_policy)
    CheckableImageView mPolicyCheckBox;
    @BindView(R.id.progress_bar_loading)
    ProgressBar mLoadingProgress;
    @BindView(R.id.loading_frame_container)
    View mLoadContainer;

    public VirusSendReportDialog(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBuses.registerBusStop(EventTarget.toDialog, this);
    }

    @Override
    public final void bindDialogData(DialogInfo event) {
        Event e = event.getEvent();
        // The params must carry DialogInfoDBID; if the repository has no item for that id, the
        // next check throws.
        if (!e.params.containsKey(ParamKey.DialogInfoDBID)) {
            throw new IllegalArgumentException();
        }

        scanItem = ScanRecordRepository.INSTANCE.get(e.params.getLong(ParamKey.DialogInfoDBID, -1L));
        if (scanItem == null) {
            throw new IllegalArgumentException("empty AntiVirusScanDetectedItemModel");
        }

        // The display name starts as the file name of targetPath. For an installed package the app
        // label replaces it, and if the label lookup throws, the raw package name is shown
        // instead.
        String targetName = StringUtils.extractFileName(scanItem.targetPath, true);

        if(scanItem.isInstalledPackage) {
            try {
                targetName = PackageUtils.getLabel(getContext(), scanItem.packName);
            } catch (Exception e2) {
                targetName = scanItem.packName;
            }
        }
        // Icon choice: an installed package loads its app icon by package name. Otherwise a name
        // ending in ".apk" in any case, for example "Game.APK", loads the icon from the file with
        // the danger-app drawable passed along, and any other file gets the danger-file icon.
        if(scanItem.isInstalledPackage) {
            AppIconLoader.loadAppIconDrawable(getContext().getApplicationContext(), scanItem.packName, mImageIcon);
        } else {
            if(targetName != null && targetName.toLowerCase().endsWith(".apk")) {
                AppIconLoader.loadApkAppIcon(getContext().getApplicationContext(), scanItem.targetPath, mImageIcon, ResourceUtils.getDrawable(getContext(), R.drawable.ico_virus_danger_app));
            } else {
                mImageIcon.setImageResource(R.drawable.ico_virus_danger_file);
            }
        }

        mTextTargetName.setText(targetName);
        mTextMalName.setText(scanItem.malName);

        // Sending starts disabled, and no code in this class turns it back on.
        positiveButton.setEnabled(false);

        mPolicyCheckBox.setOnCheckedChangeListener(new PolicyCheckedChangeListener(this));
        mUserComment.requestFocus();
        // The overlay stays hidden until a send starts in onClickPositiveButton.
        mLoadContainer.setVisibility(View.GONE);

        mLoadingProgress.setInterpolator(new FastOutSlowInInterpolator());
    }

    @Override
    public void dismiss() {
        super.dismiss();

        EventBuses.unregisterBusStop(EventTarget.toDialog, this);
    }

    @Override
    public final void onClickPositiveButton() {
        super.onClickPositiveButton();

        // Disabled again so a second tap cannot start another send while the result is pending.
        positiveButton.setEnabled(false);

        ParamMap params = new ParamMap(getClass());
        params.put(ParamKey.VirusSendReportItem, scanItem);
        params.put(ParamKey.VirusSendReportUserComment, mUserComment.getText().toString());
        // The whole model and the comment text go to the sender; the result comes back as a
        // VirusSendReportFinish event.
        SenderItemType.VirusSendReport.getItem().startAction(new Event(EventType.OnBtnClicked, params));

        // With the overlay shown and the close icon hidden, the dialog can only end when
        // subscribeEvent dismisses it, and onLockView takes taps on the overlay.
        mLoadContainer.setVisibility(View.VISIBLE);
        mCloseImageVIew.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.loading_frame_container)
    public void onLockView() {
        // eat click event
    }

    /**
     * Tapping the policy text toggles the check box, so the user does not have to hit the small
     * box itself.
     */
    @OnClick(R.id.text_view_policy_show)
    public void onShowPolicy() {
        mPolicyCheckBox.toggle();
    }

    // 다이얼로그가 바로 닫지 않고 응답 기다린후에 닫고 응답은 토스트로 안내함.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeEvent(Event event) {
        if (!event.equalSenderItemType(SenderItemType.VirusSendReport)) {
            return;
        }

        if (event.type == EventType.VirusSendReportFinish) {
            // The item is compared by getId, so a result for a different scan item leaves this
            // dialog open.
            ThreatRecord eventItem = (AntiVirusOnAccessScanDetectedItem) event.params.get(ParamKey.VirusSendReportItem);
            if (eventItem == null || eventItem.getId() != scanItem.getId()) {
                return;
            }

            // A missing success flag counts as failure and shows the failure toast.
            boolean isSuccess = event.params.getBoolean(ParamKey.VirusSendReportSuccess, false);
            ToastUtils.showToast(getContext(), isSuccess ? R.string.virus_dialog_success_send_report : R.string.virus_dialog_fail_send_report);

            // dismiss also unregisters the dialog from the event bus, so later events are not
            // received.
            dismiss();
        }
    }
}
