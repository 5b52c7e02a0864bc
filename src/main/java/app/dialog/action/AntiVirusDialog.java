/*
 * Decides, on a button tap, preference tap or notification touch, whether to open the antivirus
 * database update dialog or to send the user somewhere else. doStartAction runs its checks in a
 * fixed order. Uncleaned threats lead first to a bottom sheet that points to the scan progress
 * page. Next, a mobile connection without mobile-data consent opens MobileNetworkDialog, and a
 * running scan, update check or update only shows a toast. Once the dialog is requested, its
 * button and dismiss responses arrive through the inherited onEvent, and its OnUiPrepared event
 * starts the manual database update. getUiState reads the same task states to set the item's look,
 * and two inner items log analytics events.
 */
package app.dialog.action;

import android.content.Context;
import android.os.Bundle;

import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;

import analytics.ActionAnnotation;
import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import antivirus.dialog.DbUpdateDialog;
import antivirus.scan2.AntiVirusManager;
import app.action.SenderItemType;
import app.actions.ActionItem;
import app.actions.HasUiState;
import app.actions.ItemProvider;
import app.actions.UiState;
import app.obrivex.ObriVexManager;
import app.di3.TaskRegistry;
import app.dialog3.BottomSheetType;
import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.home.ComponentHolder;
import app.prefs.CommonPreferences;
import app.safety.AntiVirusDbStatus;
import app.task3.TaskState;
import app.toast.ToastUtils;
import app.util4.NetworkUtils;
import ads.mrec.MrecAdPlacement;
import event.bus.EventBuses;
import event.bus.EventTarget;
import event.bus.PageFragmentType;
import intents.ActionType;
import safety.issue.IssueStatus;

import java.lang.annotation.Annotation;
import java.util.EnumSet;

import javax.inject.Inject;

@FirebaseEvent
@ActionAnnotation
public class AntiVirusDialog extends BaseDialogHandler implements HasUiState {
    /**
     * Injected by the constructor and used for string lookups, the connectivity check and the ad
     * preload fallback; MobileNetworkDialog also reads it through its owner.
     */
    @Inject public Context context;

    public AntiVirusDialog() {
        // Injection happens here, so context is set before any other method of this instance runs.
        ComponentHolder.Companion.getComponent().inject(this);
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.AntiVirusDBUpdateDialog;
    }

    @Override
    public final void doStartAction(Event event) {
        // Any other event type, such as OnUiPrepared, does nothing, so only taps and notification
        // touches open the dialog.
        if (event.type != EventType.OnBtnClicked && event.type != EventType.OnBtnClickedAtPreference && event.type != EventType.OnNotificationTouched)
            return;

        // The threat check comes first. With an uncleaned threat at Warning or worse, the update
        // is replaced by a bottom sheet whose positive button leads to the scan progress page.
        if (AntiVirusDbStatus.UncleanedVirusExist.getStatus().equalMoreSeriousThan(IssueStatus.Warning)) {
            ParamMap params = new ParamMap(getClass());
            params.put(ParamKey.BottomSheetId, BottomSheetType.CUSTOM_MESSAGE_BOTTOM_SHEET);
            params.put(ParamKey.CustomBottomSheetTitle, context.getString(R.string.anti_virus_update_dialog_title));
            params.put(ParamKey.CustomBottomSheetDialogMessage, context.getString(R.string.anti_virus_update_dialog_detected_message));
            params.put(ParamKey.CustomBottomSheetDialogPositiveButton, context.getString(R.string.anti_virus_dialog_ok_clean));
            new AntiVirusScanProgressRedirect().startAction(new Event(EventType.OnBtnClicked, params));
            return;
        }

        // Only a mobile connection without the stored mobile-data consent stops here; wifi or a
        // granted consent falls through. The consent dialog gets this instance as its owner.
        if (NetworkUtils.getConnectivityStatus(context) == NetworkUtils.NetworkType2.MOBILE && !CommonPreferences.INSTANCE.getUse3g()) {
            ParamMap params = new ParamMap(getClass());
            params.put(ParamKey.DialogId, DialogType.CUSTOM_MESSAGE_DIALOG);
            params.put(ParamKey.CustomDialogTitle, context.getString(R.string.dialog_request_mobile_network_title));
            params.put(ParamKey.CustomDialogMessage, context.getString(R.string.dialog_request_mobile_network_message));
            params.put(ParamKey.CustomDialogPositiveButton, context.getString(R.string.dialog_request_mobile_network_button));
            new MobileNetworkDialog(this).startAction(new Event(EventType.OnBtnClicked, params));
            return;
        }

        // Each of the three running-task checks shows its own toast and returns, so at most one
        // toast appears. A running scan wins over an update check, which wins over an update.
        TaskState state = TaskRegistry.AntiVirus.getBackgroundTask("VIRUS_SCAN").getState();
        if (state == TaskState.Running) {
            ToastUtils.showToast(MainApplication.getInstance(), R.string.anti_virus_scan_toast);
            return;
        }

        if (TaskRegistry.DBUpdater.getBackgroundTask("SECURITY_IS_NEW_DB_UPDATE").getState() == TaskState.Running) {
            ToastUtils.showToast(MainApplication.getInstance(), R.string.anti_virus_updating_checking_toast);
            return;
        }

        if (TaskRegistry.DBUpdater.getBackgroundTask("SECURITY_DB_UPDATE").getState() == TaskState.Running) {
            ToastUtils.showToast(MainApplication.getInstance(), R.string.anti_virus_updating_toast);
            return;
        }

        Context currentActivity = MainApplication.getInstance().getCurrentActivity();
        // Loads an ad for the update dialog ahead of time, using the injected context when no
        // activity is in front.
        ObriVexManager.INSTANCE.preload(currentActivity != null ? currentActivity : context, new MrecAdPlacement(AdvertisementPlacementId.DbUpdate));

        // Reuses the caller's params, so any keys already set travel with the dialog request, and
        // the sender is overwritten with this class.
        event.params.setSender(getClass());
        event.params.put(ParamKey.DialogId, DialogType.ANTIVIRUS_UPDATE_DB);
        EventBuses.postTo(EventType.RequestDialog, event.params, EventTarget.toDialogCenter);

        // Logged only once the dialog has actually been requested, after every early return.
        new DbManualUpdateViewedLabel().startAction(new Event(EventType.OnBtnClicked));
    }

    @Override
    public void onClickPositiveButton(Event event) {
        // The positive button of the update dialog opens the scan progress page and then logs the
        // scan click.
        ActionType.ShowAntiVirusScanProgressPage.getItem().startAction(new Event(EventType.OnBtnClicked, new ParamMap(this.getClass())));

        new DbManualUpdateScanClickedLabel().startAction(new Event(EventType.OnBtnClicked));
    }

    @Override
    public void onClickNegativeButton(Event event) {
    }

    @Override
    public void onClickNeturalButton(Event event) {
    }

    @Override
    public EnumSet<UiState> getUiState() {
        // True when the update check, the update or the scan task is running.
        boolean running = TaskRegistry.DBUpdater.getBackgroundTask("SECURITY_IS_NEW_DB_UPDATE").getState() == TaskState.Running
                || TaskRegistry.DBUpdater.getBackgroundTask("SECURITY_DB_UPDATE").getState() == TaskState.Running
                || AntiVirusManager.INSTANCE.getTaskProvider().getBackgroundTask("VIRUS_SCAN").getState() == TaskState.Running;

        // Any running task gives {Disabled, Running} whatever the database age. Otherwise a
        // database rated above Normal gives {Marked}, and a current one gives an empty set. For
        // example, an old database with nothing running gives {Marked}, and a current database
        // with an update running gives {Disabled, Running}.
        if (AntiVirusDbStatus.LastAntiVirusDBIsTooOld.getStatus().moreSeriousThan(IssueStatus.Normal)) {
            if (running)
                return EnumSet.of(UiState.Disabled, UiState.Running);

            return EnumSet.of(UiState.Marked);
        } else {
            if (running)
                return EnumSet.of(UiState.Disabled, UiState.Running);

            return EnumSet.noneOf(UiState.class);
        }
    }

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        // Only preference taps get a label; every other event type, or any other annotation,
        // yields null.
        if (annotation instanceof ActionAnnotation) {
            if (event.type == EventType.OnBtnClickedAtPreference) {
                return "SET_921_DBup_Touch";
            }
        } else if (annotation instanceof FirebaseEvent) {
            if (event.type == EventType.OnBtnClickedAtPreference) {
                return "N204_GPush_Battery_B_View";
            }
        }
        return null;
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        // Only the FirebaseEvent annotation gets a parameter bundle, and it is the same for every
        // event type.
        if (annotation instanceof FirebaseEvent) {
            return AnalyticsEvents.INSTANCE.getParam("Main", "Go_DBupdate", "Touch");
        }
        return null;
    }

    @Override
    public void onDismiss(Event event) {
        super.onDismiss(event);

        // Both antivirus pages are refreshed only when the dismissal carries a Requester class
        // that is this class or a subclass of it, so dismissals of other handlers' dialogs leave
        // the pages alone.
        if (event.hasSender() && event.params.get(ParamKey.Requester) != null
                && getClass().isAssignableFrom((Class) event.params.get(ParamKey.Requester))) {
            EventTaxiHub.postRefresh(PageFragmentType.AntiVirusPageFragment, PageFragmentType.SettingVirusScanPageFragment);
        }
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);

        // When the update dialog reports that its UI is ready, the same event is flagged as manual
        // and starts the database update; the base dispatch above runs first.
        if (event.hasSender() && event.getSender().equals(DbUpdateDialog.class) && EventType.OnUiPrepared.equals(event.type)) {
            event.params.put(ParamKey.SecurityUpdateManual, true);
            SenderItemType.UpdateSecurityDatabase.getItem().startAction(event);
        }
    }

    /**
     * A non-static inner analytics item, so it is created from an AntiVirusDialog instance. It
     * only supplies the label and parameters for the scan-click event.
     */
    @FirebaseEvent
    public class DbManualUpdateScanClickedLabel extends ActionItem {
        @Override
        public String getCustomLabel(Event event, Annotation annotation) {
            return "Setting_Tab";
        }

        @Override
        public Bundle getParameter(Event event, Annotation annotation) {
            return AnalyticsEvents.INSTANCE.getParam("Set_DBManualUpdate_Scan_Clicked");
        }

    }

    /**
     * Has the same shape as the scan-click item but the dialog-viewed event name, and is started
     * after each dialog request.
     */
    @FirebaseEvent
    public class DbManualUpdateViewedLabel extends ActionItem {
        @Override
        public String getCustomLabel(Event event, Annotation annotation) {
            return "Setting_Tab";
        }

        @Override
        public Bundle getParameter(Event event, Annotation annotation) {
            return AnalyticsEvents.INSTANCE.getParam("Set_DBManualUpdateDialog_Viewed");
        }

    }

}
