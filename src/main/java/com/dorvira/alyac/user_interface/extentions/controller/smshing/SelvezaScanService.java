/*
 * An IntentService that checks one SMS message, given with its sender numbers in intent extras, on
 * the service's worker thread. When all three extras are present, the engine's result code picks a
 * branch. Codes 1 and 2 store a history entry, refresh page fragments, may request a warning
 * dialog, and send analytics; any other code does none of this. URLs in the message are collected
 * afterward whatever the code, if collection is allowed. The analytics class reads the engine's
 * last scan result, so it depends on running right after checkSmsMessage.
 */
package com.dorvira.alyac.user_interface.extentions.controller.smshing;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dorvira.alyac.event.Event;

import app.alrito.DetectedModel;

import java.lang.annotation.Annotation;

import app.selveza.DetectionResult;
import app.selveza.UrlUtils;

import quarorex.SelvezaEngine;
import app.history.CallHistoryDb;
import app.event.ParamKey;
import app.event.ParamMap;
import app.event.EventType;

import event.bus.EventTarget;
import event.bus.EventBuses;
import app.dialog3.DialogType;

import app.notify.CollectibleChecker;

import analytics.ActionAnnotation;

import app.actions.ActionItem;
import app.statistics.url.UrlCollector;

import app.prefs.SelvezaPref;

public class SelvezaScanService extends IntentService {
    /**
     * Extra keys for the message and the two phone numbers. Every one must be non-empty, or the
     * intent is ignored.
     */
    public static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";
    public static final String EXTRA_PHONE_NUMBER = "EXTRA_PHONE_NUMBER";
    public static final String EXTRA_DISPLAY_PHONE_NUMBER = "EXTRA_DISPLAY_PHONE_NUMBER";

    public SelvezaScanService() {
        super(SelvezaScanService.class.getSimpleName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        String displayPhoneNumber = intent.getStringExtra(EXTRA_DISPLAY_PHONE_NUMBER);
        String phoneNumber = intent.getStringExtra(EXTRA_PHONE_NUMBER);
        String message = intent.getStringExtra(EXTRA_MESSAGE);

        // TextUtils.isEmpty treats null and "" alike, so one absent extra skips both the scan and
        // URL collection.
        if (!TextUtils.isEmpty(displayPhoneNumber) &&
                !TextUtils.isEmpty(message) &&
                !TextUtils.isEmpty(phoneNumber)) {
            SelvezaEngine selvezaChecker = SelvezaEngine.INSTANCE;

            DetectedModel detectedSpyware = null;

            // Codes other than 1 and 2 fall through with no history, dialog or analytics.
            switch (selvezaChecker.checkSmsMessage(phoneNumber, message)) {
                case 1:
                    // Stores the result that checkSmsMessage just produced. A null return skips
                    // the refresh and the dialog, but analytics still runs.
                    detectedSpyware = CallHistoryDb.addHistory(displayPhoneNumber, phoneNumber, message, selvezaChecker.getLastScanResult(), getApplicationContext());

                    if (detectedSpyware != null) {
                        EventBuses.postTo(EventType.RefreshPageFragment, new ParamMap(getClass()), EventTarget.toPageFragments);

                        SelvezaPref selvezaSettings = SelvezaPref.INSTANCE;
                        if (selvezaSettings.getUseDetectSelvezaAlarm()) {
                            // Unlike code 2, code 1 also requires the level setting to differ from
                            // 1. With the alarm on and the level set to 1, only code 2 raises the
                            // dialog.
                            if (selvezaSettings.getDetectSelvezaLevelValue() != 1) {
                                showSelvezaWarningDialog(detectedSpyware.id);
                            }
                        }
                    }

                    // Must come after the check, because the label and parameters read the
                    // engine's last scan result.
                    new SelvezaAnalytics().startAction(new Event(EventType.SendAnalytics));
                    break;
                case 2:
                    detectedSpyware = CallHistoryDb.addHistory(displayPhoneNumber, phoneNumber, message, selvezaChecker.getLastScanResult(), getApplicationContext());

                    if (detectedSpyware != null) {
                        EventBuses.postTo(EventType.RefreshPageFragment, new ParamMap(getClass()), EventTarget.toPageFragments);

                        SelvezaPref selvezaSettings = SelvezaPref.INSTANCE;
                        if (selvezaSettings.getUseDetectSelvezaAlarm()) {
                            showSelvezaWarningDialog(detectedSpyware.id);
                        }
                    }

                    new SelvezaAnalytics().startAction(new Event(EventType.SendAnalytics));

                    break;
            }

            // Also runs for codes other than 1 and 2. Each URL found in the message is passed with
            // "none" as its second argument.
            if (CollectibleChecker.INSTANCE.isCollectible()) {
                for (String url : UrlUtils.getUrls(message)) {
                    UrlCollector.INSTANCE.collectIfNotExist(url, "none");
                }
            }
        }
    }

    /**
     * Asks the dialog center for the selveza warning dialog. The history id travels in the bundle
     * under EXTRA_SCAN_DETECTED_ID.
     */
    public final void showSelvezaWarningDialog(long logId) {
        // Built with this class as its source, like the refresh event above.
        ParamMap eventParams = new ParamMap(getClass());
        Bundle bundle = new Bundle();
        bundle.putLong("EXTRA_SCAN_DETECTED_ID", logId);
        eventParams.put(ParamKey.DialogId, DialogType.SMISING_WARNING);
        eventParams.put(ParamKey.DialogBundleData, bundle);
        // Both flags are placed explicitly as Boolean objects next to the dialog type and bundle.
        eventParams.put(ParamKey.IsActivityDialogShowMultiDialog, Boolean.TRUE);
        eventParams.put(ParamKey.IsActivityDialogFlagNoHistory, Boolean.FALSE);
        EventBuses.postTo(EventType.RequestActivityDialog, eventParams, EventTarget.toDialogCenter);
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // Delegates to IntentService, which queues the intent for onHandleIntent.
        return super.onStartCommand(intent, flags, startId);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @ActionAnnotation
    public class SelvezaAnalytics extends ActionItem {
        @Override
        public String getCustomLabel(Event event, Annotation annotation) {
            DetectionResult detectionResult = SelvezaEngine.INSTANCE.getLastScanResult();

            if (detectionResult != null) {
                if (detectionResult.getDetectionLevel() != 0) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("SM_753_Detect");
                    sb.append(detectionResult.getDetectionLevel() == 1 ? "_Doubt" : "_Danger");
                    sb.append(detectionResult.getDetectionEngine() == 2 ? "_Cloud" : "_Local");
                    return sb.toString();
                }
            }

            return null;
        }

        @Override
        public Bundle getParameter(Event event, Annotation annotation) {
            DetectionResult detectionResult = SelvezaEngine.INSTANCE.getLastScanResult();

            if (detectionResult != null) {
                Bundle b = new Bundle();
                b.putString("Url", detectionResult.getDetectionUrl());
                b.putString("LastUrl", detectionResult.getDetectionLastUrl());
                return b;
            }

            return null;
        }
    }
}
