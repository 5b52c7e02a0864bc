/*
 * Debug page of buttons, each of which fires one notification or dialog request so its display can
 * be checked by hand. onCreateView makes the fragment itself the click listener on every button
 * and the long-click listener on two of them, and onClick and onLongClick then pick a handler by
 * view id. Most handlers build an optional ParamMap and pass an EventType to the
 * PromotedIssueNotifier singleton. The dialog test posts to the dialog center over EventBuses
 * instead.
 */
package app.debug;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;
import java.util.Objects;

import grade.AntivirusGrade;
import app.dialog3.DialogType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.navigation.BasePageFragment;
import app.notification3.PromotedIssueNotifier;
import app.notify.GuidePromptHelper;
import app.scan3.EventType;
import app.scan3.ScanStage;
import event.bus.EventBuses;
import event.bus.EventTarget;

public class FloatingTestFragment extends BasePageFragment implements View.OnClickListener, View.OnLongClickListener {
    public String getCustomLabel(Event event, Annotation annotation) {
        return "";
    }

    public int getLayoutResId() {
        return R.layout.test_fragment_floating_layout;
    }

    public Bundle getParameter(Event event, Annotation annotation) {
        return null;
    }

    public int getTitleStringId() {
        return R.string.title_test_show_floating;
    }

    /**
     * Delegates to GuidePromptHelper instead of going through the notifier that the other buttons
     * use.
     */
    public void onAppEvaluation() {
        GuidePromptHelper.showAppEvaluationDialog();
    }

    /**
     * Compares the id against each button in turn; an id that matches none of them does nothing.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.button) {
            onClickAppInstalled();
        } else if (view.getId() == R.id.button2) {
            onClickFirstScan();
        } else if (view.getId() == R.id.button3) {
            onClickMemoryIssue();
        } else if (view.getId() == R.id.button4) {
            onClickScanning();
        } else if (view.getId() == R.id.button5) {
            onClickScanResult();
        } else if (view.getId() == R.id.button_db_update) {
            onVirusDBUpdate();
        } else if (view.getId() == R.id.button_refresh_ongoing) {
            onRefreshOngoing();
        } else if (view.getId() == R.id.button_term_of_service_update) {
            onTermOfServiceUpdate();
        } else if (view.getId() == R.id.button_app_evaluation) {
            onAppEvaluation();
        } else if (view.getId() == R.id.button_dialog_test) {
            onDialogTestClick(view);
        }
    }

    /**
     * Requests the installed-app scan notification for this app's own package, using the maximum
     * value of AntivirusGrade.HIGH as the grade.
     */
    public void onClickAppInstalled() {
        ParamMap paramMap = new ParamMap();
        paramMap.put(ParamKey.PackageName, "com.dorvira.alyac");
        paramMap.put(ParamKey.AntiVirusInstalledAppGrade, Integer.valueOf(AntivirusGrade.HIGH.getMaxValue()));
        PromotedIssueNotifier.INSTANCE.requestNotifyNotification(EventType.PACKAGE_INSTALLED_SCAN, paramMap);
    }

    public void onClickFirstScan() {
        ParamMap paramMap = new ParamMap();
        // The notification id parameter is set to the same event type that is requested.
        paramMap.put(ParamKey.NotificationId, EventType.ANTIVIRUS_FIRST_SCAN_ISSUE);
        PromotedIssueNotifier.INSTANCE.requestNotifyNotification(EventType.ANTIVIRUS_FIRST_SCAN_ISSUE, paramMap);
    }

    public void onClickMemoryIssue() {
        PromotedIssueNotifier.INSTANCE.requestNotifyNotification(EventType.APP_UPDATE);
    }

    public void onClickScanResult() {
        ParamMap paramMap = new ParamMap();
        // The result type depends on the clock's parity: an even millisecond count gives the
        // dangerous result and an odd one the safe result, so repeated taps show both.
        paramMap.put(ParamKey.NotificationContentType, System.currentTimeMillis() % 2 == 0 ? ScanStage.ScanFinishedDangerous : ScanStage.ScanFinishedSafe);
        PromotedIssueNotifier.INSTANCE.requestNotifyNotification(EventType.FLOATING_ANTIVIRUS_SCAN_RESULT, paramMap);
    }

    public void onClickScanning() {
        PromotedIssueNotifier.INSTANCE.requestNotifyNotification(EventType.FLOATING_ANTIVIRUS_SCANNING);
    }

    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        Objects.requireNonNull(onCreateView);
        // Only button2 and button_app_evaluation also get long-click listeners, matching the two
        // ids that onLongClick handles.
        onCreateView.findViewById(R.id.button).setOnClickListener(this);
        onCreateView.findViewById(R.id.button2).setOnClickListener(this);
        onCreateView.findViewById(R.id.button2).setOnLongClickListener(this);
        onCreateView.findViewById(R.id.button3).setOnClickListener(this);
        onCreateView.findViewById(R.id.button4).setOnClickListener(this);
        onCreateView.findViewById(R.id.button5).setOnClickListener(this);
        onCreateView.findViewById(R.id.button_db_update).setOnClickListener(this);
        onCreateView.findViewById(R.id.button_refresh_ongoing).setOnClickListener(this);
        onCreateView.findViewById(R.id.button_term_of_service_update).setOnClickListener(this);
        onCreateView.findViewById(R.id.button_app_evaluation).setOnClickListener(this);
        onCreateView.findViewById(R.id.button_app_evaluation).setOnLongClickListener(this);
        onCreateView.findViewById(R.id.button_dialog_test).setOnClickListener(this);
        return onCreateView;
    }

    public void onDialogTestClick(View view) {
        // The ParamMap is built with this class, and the request is posted only to the dialog
        // center target.
        ParamMap paramMap = new ParamMap(getClass());
        paramMap.put(ParamKey.DialogId, DialogType.BATTERY_MODE_GUIDE);
        EventBuses.postTo(app.event.EventType.RequestDialog, paramMap, EventTarget.toDialogCenter);
    }

    public void onEvent(Event event) {
    }

    /**
     * Returns false for any id other than the two long-click buttons, which leaves the press
     * unconsumed.
     */
    public boolean onLongClick(View view) {
        if (view.getId() == R.id.button2) {
            return onLongClickFirstScanInvalidate(view);
        }
        if (view.getId() == R.id.button_app_evaluation) {
            return onLongClickAppEvaluation(view);
        }
        return false;
    }

    /**
     * Returns false, so a long press on this button is not consumed.
     */
    public boolean onLongClickAppEvaluation(View view) {
        return false;
    }

    public boolean onLongClickFirstScanInvalidate(View view) {
        return false;
    }

    /**
     * Starts 300 threads at once, each calling refreshOnGoingShortCutNotification, so the refresh
     * runs many times concurrently on the shared notifier.
     */
    public void onRefreshOngoing() {
        for (int i = 0; i < 300; i++) {
            new Thread(new OngoingRefreshTask()).start();
        }
    }

    public void onResume() {
        super.onResume();
    }

    public void onTermOfServiceUpdate() {
        PromotedIssueNotifier.INSTANCE.requestNotifyNotification(EventType.TERM_OF_SERVICE_UPDATE);
    }

    public void onVirusDBUpdate() {
        PromotedIssueNotifier.INSTANCE.requestNotifyNotification(EventType.ANTIVIRUS_DB_UPDATE);
    }
}
