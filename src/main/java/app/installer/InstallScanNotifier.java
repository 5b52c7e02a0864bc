/*
 * Reacts to install results posted on the default EventBus and turns them into user-facing
 * responses. The order in initialize matters: it injects the Context first and registers second,
 * so mContext is set before any handler runs. Each InstallResult is routed by its result code. A
 * result carrying a detected item either raises a promoted notification and a toast when overlays
 * cannot be drawn, or asks the dialog center to show a danger-app dialog holding the item id and
 * the installer request intent. A result of 0 opens the splash launcher when the app is not ready,
 * or the antivirus start page when the antivirus-permission issue is worse than Warning.
 */
package app.installer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;

import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.feedback.DetectionReporter;
import app.home.ComponentHolder;
import app.notification3.PromotedIssueNotifier;
import app.task3.Initializable;
import app.toast.ToastUtils;
import app.util4.PermissionUtils;
import antivirus.scan.AntiVirusOnAccessScanDetectedItem;
import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.user_interface.SplashActivity;
import com.dorvira.alyac.virus_pre_install_scanner.InstallerManager;
import com.safedk.android.utils.Logger;
import event.bus.EventBuses;
import event.bus.EventTarget;
import intents.ActionType;
import javax.inject.Inject;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import permissions.PermissionCheckItem;
import app.readiness.ReadinessChecker;
import safety.issue.IssueStatus;

/**
 * APP 설치 결과에 대한 동작을 담당하는 class
 * Activity 대체하여 동작 할 Event를 Dialog center 로 전송
 * 악성이 판정된앱에 대해서 실시간 탐지 추가 작업 진행
 */
public enum InstallScanNotifier implements Initializable {
    /**
     * Enum singleton, so one shared instance is registered on the bus and handles the install
     * results.
     */
    INSTANCE;

    /**
     * Stays null until initialize runs the component injection, which writes it through
     * InstallScanNotifierMembersInjector.injectMContext.
     */
    @Inject
    Context mContext;

    /**
     * Builds an explicit MAIN/LAUNCHER intent for SplashActivity; NEW_TASK lets it start from a
     * Context that is not an Activity.
     */
    private Intent getLauncherIntent() {
        Intent intent = new Intent();
        intent.setClass(mContext, SplashActivity.class);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return intent;
    }

    /**
     * Reached through a Handler on the main looper, because it shows a toast; it requests the
     * overlay-detected notification, records a real-time-detected statistic, then shows the toast.
     */
    private void notifyDetected(@NonNull AntiVirusOnAccessScanDetectedItem detectedItem) {
        PromotedIssueNotifier.INSTANCE.requestNotifyNotification(app.scan3.EventType.ANTIVIRUS_DETECTED_OVERLAY);
        DetectionReporter.INSTANCE.addDetectedActionStatisticsModel(detectedItem, DetectionReporter.UserAction.REAL_TIME_DETECTED);

        ToastUtils.showToast(mContext, R.string.overlay_antivirus_detect_toast);
    }

    /**
     * A null item returns without posting anything; otherwise the bundle carries the replacing
     * flag (false), the scan-history id and the original installer intent, so the dialog receives
     * all three.
     */
    private void onBlackList(final AntiVirusOnAccessScanDetectedItem detectedItem, Intent installerRequestIntent) {
        if (detectedItem == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean(Intent.EXTRA_REPLACING, false);
        bundle.putLong("EXTRA_SCAN_HISTORY_DETECTED_ID", detectedItem.getId());
        bundle.putParcelable("EXTRA_INSTALLER_REQUEST_INTENT", installerRequestIntent);
        ParamMap params = new ParamMap(InstallScanNotifier.class);
        params.put(ParamKey.DialogId, DialogType.ANTIVIRUS_DANGER_APP);
        params.put(ParamKey.DialogBundleData, bundle);
        params.put(ParamKey.IsActivityDialogShowMultiDialog, true);
        params.put(ParamKey.IsActivityDialogFlagNoHistory, false);

        // Goes through the event bus to the dialog center instead of starting an activity here,
        // and allows the dialog to appear alongside others.
        EventBuses.postTo(EventType.RequestActivityDialog, params, EventTarget.toDialogCenter);
    }

    private void onExclude(@NonNull AntiVirusOnAccessScanDetectedItem detectedItem) {
    }

    /**
     * When the app is not ready it starts the launcher intent; when it is ready, it acts only on
     * the antivirus-permission issue status.
     */
    private void onUnKnownResult() {
        if (!ReadinessChecker.readyToUse()) {
            startActivityWithLog(mContext, getLauncherIntent());
        } else {
            IssueStatus status = PermissionCheckItem.AntiVirusPermissionDenied.getStatus();
            // Statuses of Warning or lower do nothing, so only a more serious permission problem
            // opens the start page.
            if (status.moreSeriousThan(IssueStatus.Warning)) {
                ParamMap params = new ParamMap(InstallScanNotifier.class);
                params.put(ParamKey.RequestMainActivity, MainApplication.StackCreationPolicy.CreateIfMainIsNotExist.name());
                ActionType.ShowAntiVirusStartPage.getItem().startAction(new Event(EventType.OnBtnClicked, params));
            }
        }
    }

    /**
     * When isOverQAndCanNotDrawOverlay is true, no overlay dialog can be shown, so the
     * notification path is posted to the main thread; otherwise the dialog request is sent.
     */
    private void showNotiOrDialog(@NonNull AntiVirusOnAccessScanDetectedItem detectedItem, Intent installerRequestIntent) {
        if (PermissionUtils.isOverQAndCanNotDrawOverlay(mContext)) {
            (new Handler(mContext.getMainLooper())).post(() -> notifyDetected(detectedItem));
        } else {
            onBlackList(detectedItem, installerRequestIntent);
        }
    }

    @Override
    public void initialize() {
        ComponentHolder.Companion.getComponent().inject(this);

        EventBus.getDefault().register(this);
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onAPKInstallerEvent(InstallerManager.InstallResult installResult) {
        if (installResult == null) {
            return;
        }
        switch (installResult.result) {
            case 3:
                onExclude(installResult.detectedItem);
                break;
            case 2:
                showNotiOrDialog(installResult.detectedItem, installResult.requestIntent);
                break;
            case 0:
                onUnKnownResult();
                break;
            default:
                break;
        }

    }

    /**
     * Logs a fixed debug line before the null check, so a null intent is logged but never started.
     */
    public static void startActivityWithLog(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
