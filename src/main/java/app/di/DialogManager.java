/*
 * Routes dialog requests arriving on the event bus either to an in-process dialog or to a separate
 * DialogActivity, and tracks which in-process dialogs are showing. initialize registers the
 * singleton on the bus and fills an EnumMap with one CustomDialogBuilder per DialogType, and
 * onEvent then dispatches show, activity-show and dismiss events on the main thread. Show requests
 * go through onRequestDialog, which hands the event to the type's builder, builds a DialogInfo and
 * calls showDialog. showDialog picks a host activity and posts showDialogInternal, which
 * constructs the dialog class by reflection, shows it and records it in mVisibleDialogList. When
 * no activity exists the request is parked in mLastCustomDialogInfo until showLastRequestDialog
 * replays it, and dismiss events take entries out of that list by owner activity, by dialog type
 * or by instance.
 */
package app.di;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.dialog2.FullAdDialog;
import app.appinfo.AppInfoDialog;
import app.consent.dialog.InfoNoticeConsentConfirmDialog;
import app.consent.dialog.InfoNoticeConsentDialog;
import app.coachmark.CoachMarkShownDialog;
import app.coachmark.SelectAllGuideDialog;
import app.dialog.CustomDialog;
import app.dialog.CustomDialogBuilder;
import app.dialog.CustomMessageDialog;
import app.dialog.DialogInfo;
import app.dialog.QuickLaunchBarDialog;
import app.dialog.ActionListDialog;
import app.dialog.AppUpdateDialog;
import app.dialog.BusDialog;
import app.dialog.battery.BatteryDialog;
import app.dialog.battery.RepackageDialog;
import app.dialog3.DialogType;
import app.dialog4.CaptureScreenshotDialog;
import app.dialog4.OverlayPermissionDialog;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.guide.ui.ShortcutGuideDialog;
import app.home.ComponentHolder;
import app.log.Logger2;
import app.permission.PermissionMessageDialog;
import app.daltenia.DalteNiaDeleteDialog;
import app.ui.dialog.SelvezaWhiteDialog;
import antivirus.dialog.DbUpdateDialog;
import antivirus.dialog.ExternalSdcardDialog;
import antivirus.dialog.FailedItemListDialog;
import antivirus.dialog.ReserveScanDialog;
import antivirus.dialog.ScanRangeDialog;
import antivirus.danger.AntiFishingShareDialog;
import antivirus.danger.AppEvaluationDialog;
import antivirus.danger.DangerAppDialog;
import antivirus.danger.DangerDownloadDialog;
import antivirus.danger.FileCleanDialog;
import antivirus.danger.SelvezaDetectedDialog;
import antivirus.danger.SelvezaReportDialog;
import antivirus.danger.VirusDetectedDialog;
import battery.settings.ChargingModeDialog;
import battery.settings.PermissionRequestDialog;
import battery.settings.SavingModeDialog;
import battery.settings.ScrollableCloseDialog;
import battery.settings.SleepModeDialog;
import board.BoardKey;
import board.PublicBoard;
import capture2.BatteryGuidanceDialog;
import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.user_interface.pages.ProgressActivity;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.dialog_activity.DialogActivity;
import com.safedk.android.utils.Logger;
import event.bus.EventBuses;
import event.bus.EventTarget;
import intents.ActionType;
import actions.ImageComparisonInquireDialog;
import applocker.AppLockerResetQuestionDialog;
import filecleaner.ClearBrowserHistoryDialog;
import wifi2.WifiConnectionDialog;
import wifi2.WifiDetailDialog;
import wifi2.WifiEnableWaitDialog;
import wifi2.WifiFavoriteDialog;
import deviceadmin.DeviceAdminEnableDialog;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Enum with a single constant used as a process-wide singleton, so all state lives in the instance
 * fields of INSTANCE. Bus-delivered handlers run on the main thread because of ThreadMode.MAIN,
 * and the actual show is posted to a main-looper Handler. The fields have no synchronization of
 * their own.
 */
public enum DialogManager {
    /**
     * The only instance. Callers reach every method through DialogManager.INSTANCE, and the enum
     * guarantees that it is created once per class loader.
     */
    INSTANCE;

    /**
     * Context used to build and start the DialogActivity intent. Nothing in this class assigns it,
     * and it is package-private, so it must already be set when a RequestActivityDialog event
     * reaches onRequestActivityDialog.
     */
    Context mContext;
    /**
     * Holds one builder per DialogType and is filled by initialize. Builders are shared:
     * onRequestDialog pushes each new event into the same builder before building, so a builder's
     * state reflects the latest request for its type. A type with no entry here is silently
     * ignored by onRequestDialog.
     */
    private final Map<DialogType, CustomDialogBuilder> mDialogsMap = new EnumMap<>(DialogType.class);
    /**
     * Holds at most one pending request. showDialog sets it when no activity can host a dialog and
     * clears it as soon as a dialog is posted, and showLastRequestDialog replays it. If requests
     * for type A and then type B both arrive while no activity exists, only B remains parked.
     */
    private DialogInfo mLastCustomDialogInfo = null;
    /**
     * Holds the dialogs created by showDialogInternal, each added only after show() returned
     * without throwing. Entries leave through dismissDialog(Activity), through
     * dismissSpecificDialog, or through an OnDismissDialog event carrying the instance. A dialog
     * closed any other way stays listed until such an event arrives.
     */
    private final List<CustomDialog> mVisibleDialogList = new ArrayList<>();
    /**
     * Bound to the main looper, so showDialogInternal runs on the UI thread. Because the call is
     * posted, it also runs only after the current event handler has returned.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Receives the Events delivered to the EventTarget.toDialogCenter stop registered in
     * initialize, and ThreadMode.MAIN makes the bus call it on the main thread. Event types other
     * than the five checked here fall through with no effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        // A plain RequestDialog always takes the in-process path.
        if (event.type == EventType.RequestDialog) {
            onRequestDialog(event);
        } else if (event.type == EventType.RequestActivityDialog) {
            // A RequestActivityDialog is turned into an ordinary in-process dialog only when both
            // of these hold: the current activity is a ProgressActivity, and the board flag
            // IsActivityOnTop reads true. The flag defaults to false when unset, so a
            // ProgressActivity with no flag written still goes to the DialogActivity branch.
            if (MainApplication.getInstance().getCurrentActivity() instanceof ProgressActivity
                    && PublicBoard.INSTANCE.read(BoardKey.IsActivityOnTop, false)) {
                onRequestDialog(event);
            } else {
                onRequestActivityDialog(event);
            }
        } else if (event.type == EventType.DismissDialog) {
            // Bus counterpart of the public dismissDialog(Activity) below.
            dismissDialog(event);
        } else if (event.type == EventType.OnDismissDialog) {
            // Does bookkeeping only: it drops an already-dismissed dialog from the list and never
            // calls dismiss.
            onDismissDialog(event);
        } else if (event.type == EventType.DismissSpecificDialog) {
            dismissSpecificDialog(event);
        }
    }

    /**
     * Replays the request parked by showDialog through showDialog itself. If there is still no
     * activity, the same info is parked again and another bring-to-front action starts. If an
     * activity exists, the info is posted and the slot is cleared.
     */
    public void showLastRequestDialog() {
        if (mLastCustomDialogInfo != null) {
            showDialog(mLastCustomDialogInfo);
        }
    }

    /**
     * Dismisses every listed dialog owned by the given activity. Owners are compared by reference,
     * so this needs the exact Activity instance that showDialogInternal passed to
     * setOwnerActivity. A dialog with a matching owner that is no longer showing is neither
     * dismissed nor removed.
     */
    public void dismissDialog(Activity activity) {
        // Uses an explicit Iterator so entries can be removed during the loop. Calling
        // mVisibleDialogList.remove inside a for-each loop would throw
        // ConcurrentModificationException.
        for (Iterator<CustomDialog> iterator = mVisibleDialogList.iterator(); iterator.hasNext(); ) {
            Dialog d = iterator.next();

            if (d.getOwnerActivity() == activity && d.isShowing()) {
                d.dismiss();
                // Removal follows dismiss so the list stays in step with the screen.
                // iterator.remove is the only removal allowed while iterating.
                iterator.remove();
            }
        }
    }

    /**
     * Wrapper for the bus: the event must carry the Activity under
     * ParamKey.DismissRequestActivity, and without that key nothing happens. The value is cast to
     * Activity, so a value of any other type throws ClassCastException inside the handler.
     */
    private void dismissDialog(Event event) {
        if (event.params.containsKey(ParamKey.DismissRequestActivity)) {
            Activity activity = (Activity) event.params.get(ParamKey.DismissRequestActivity);
            dismissDialog(activity);
        }
    }

    /**
     * Dismisses every showing instance of one DialogType, not just the first match. The type comes
     * from ParamKey.DismissSpecificDialogId, and events without that key are ignored.
     */
    private void dismissSpecificDialog(Event event) {
        if (event.params.containsKey(ParamKey.DismissSpecificDialogId)) {
            DialogType dialogType = (DialogType) event.params.get(ParamKey.DismissSpecificDialogId);

            for (Iterator<CustomDialog> iterator = mVisibleDialogList.iterator(); iterator.hasNext(); ) {
                CustomDialog d = iterator.next();

                // Compares the type by enum identity. The checks short-circuit left to right, so
                // isFinishing is called only for a showing dialog of the right type. A match whose
                // owner activity is finishing is skipped and stays in the list.
                if (d.getDialogId() == dialogType && d.isShowing() && !d.getOwnerActivity().isFinishing()) {
                    d.dismiss();
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Returns true only when the map holds ParamKey.DialogShowInCurrentActivity and its value is
     * true. An absent key gives false without consulting getBoolean.
     */
    private boolean isShowCurrentActivity(ParamMap paramMap) {
        return paramMap.containsKey(ParamKey.DialogShowInCurrentActivity) && paramMap.getBoolean(ParamKey.DialogShowInCurrentActivity);
    }

    /**
     * Runs on the main thread via mHandler. activity is never null here because showDialog posts
     * only with a non-null activity. Every listed dialog therefore has a non-null owner, which
     * dismissSpecificDialog relies on when it calls getOwnerActivity().isFinishing().
     */
    private void showDialogInternal(DialogInfo dialogInfo, Activity activity) {
        // If no activity is resumed, the app is first asked to come to the front. The dialog is
        // still built and shown right after, on the activity chosen earlier, without waiting for
        // that action to finish.
        if (!MainApplication.getInstance().isExistResumedActivity()) {
            ActionType.BringAppToFront.getItem().startAction(new Event(EventType.RequestShowPage));
        }

        try {
            // The class from DialogInfo.getCustomDialog must be a CustomDialog subclass with a
            // public constructor taking a single Context. Otherwise getConstructor throws
            // NoSuchMethodException, which the catch below handles. The host activity is passed as
            // that Context.
            CustomDialog customDialog = (CustomDialog) dialogInfo.getCustomDialog().getConstructor(Context.class).newInstance(activity);
            // The owner set here is what dismissDialog(Activity) and dismissSpecificDialog later
            // match on.
            customDialog.setOwnerActivity(activity);
            // init receives the DialogInfo produced by the type's builder and runs before show.
            customDialog.init(dialogInfo);
            customDialog.show();
            // Added last: if construction, init or show throws, the catch skips this line, so the
            // list holds only dialogs whose show call returned.
            mVisibleDialogList.add(customDialog);
        } catch (Exception e) {
            // Any failure is logged and swallowed, including reflective errors and the window
            // error Android raises when a dialog is shown on a finished activity. The request is
            // then lost, because showDialog already cleared mLastCustomDialogInfo when it posted.
            Logger2.exception(e);
        }
    }

    /**
     * Removes the instance carried under ParamKey.DismissDialog. List.remove uses equals and does
     * nothing if the instance is not listed, so a repeated or already-removed dialog causes no
     * change.
     */
    private void onDismissDialog(Event event) {
        if (event.params.containsKey(ParamKey.DismissDialog)) {
            CustomDialog customDialog = (CustomDialog) event.params.get(ParamKey.DismissDialog);
            mVisibleDialogList.remove(customDialog);
        }
    }


    /**
     * Shows a dialog in its own DialogActivity rather than on top of the current activity. It
     * requires a non-null DialogId, and otherwise the event is dropped.
     */
    private void onRequestActivityDialog(Event event) {
        if (event.params.get(ParamKey.DialogId) != null) {
            ParamMap paramMap = event.params;

            // Defaults to false. When true and the current activity is already a DialogActivity,
            // the new dialog is shown inside that activity through onRequestDialog instead of
            // launching another. When false, a new intent is always sent, and SINGLE_TOP may route
            // it to the existing top instance.
            final boolean isActivityDialogShowMultiDialog = paramMap.getBoolean(ParamKey.IsActivityDialogShowMultiDialog, false);

            Activity currentActivity = MainApplication.getInstance().getCurrentActivity();

            if (isActivityDialogShowMultiDialog && currentActivity instanceof DialogActivity) {
                onRequestDialog(event);
                return;
            }

            Intent intent = new Intent(mContext, DialogActivity.class);
            // The DialogType travels as a Serializable extra under EXTRA_DIALOG_ID, since every
            // Java enum is Serializable. The receiving activity has to read the same key.
            intent.putExtra("EXTRA_DIALOG_ID", (DialogType)event.params.get(ParamKey.DialogId));
            // Optional Bundle extra. When the key is absent no extra is added, and when the value
            // is not a Bundle the cast throws.
            if (paramMap.containsKey(ParamKey.DialogBundleData))
                intent.putExtra("EXTRA_DIALOG_BUNDLE_DATA", (Bundle)paramMap.get(ParamKey.DialogBundleData));
            // NEW_TASK is needed because mContext is not necessarily an Activity, and Android
            // rejects startActivity from a non-Activity context without it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // SINGLE_TOP delivers the intent to an existing DialogActivity at the top of the task
            // instead of stacking a second one.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Defaults to true: unless the caller passes false, the DialogActivity is not kept in
            // the back stack once the user leaves it.
            if (paramMap.getBoolean(ParamKey.IsActivityDialogFlagNoHistory, true)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            }
            // Keeps the DialogActivity out of the recent-apps list.
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            // The intent built above is never null, so the wrapper always reaches startActivity.
            safedkStartActivity(mContext, intent);
        }
    }

    /**
     * Shows an in-process dialog for the event's DialogType, using the builder that initialize
     * registered.
     */
    private void onRequestDialog(Event event) {
        if (event.params.get(ParamKey.DialogId) == null) {
            return;
        }
        DialogType dialogType = (DialogType)event.params.get(ParamKey.DialogId);
        // Types without a builder are dropped silently, with no log entry.
        if (mDialogsMap.containsKey(dialogType)) {
            CustomDialogBuilder customDialogBuilder = mDialogsMap.get(dialogType);
            // The event is stored on the shared builder before build, so build sees this request's
            // parameters. The second map lookup below returns this same builder.
            customDialogBuilder.setEvent(event);
            try {
                // build and showDialog share one try, so a builder failure is logged and nothing
                // is shown or parked. The show itself is posted, so failures during construction
                // or show surface in showDialogInternal, not here.
                showDialog(mDialogsMap.get(dialogType).build());
            } catch (Exception e) {
                Logger2.exception(e);
            }
        }
    }

    /**
     * Picks the host activity, then either schedules the show or parks the request.
     */
    private void showDialog(DialogInfo dialogInfo) {
        Activity activity;

        // A resumed activity is preferred. Otherwise the current activity is used, which may be
        // paused or stopped, and the request is parked only when that is null too.
        if (MainApplication.getInstance().isExistResumedActivity()) {
            activity = MainApplication.getInstance().getResumedActivity();
        } else {
            activity = MainApplication.getInstance().getCurrentActivity();
        }

        if (activity != null) {
            // Posted rather than called directly, so the show runs after this handler returns. The
            // lambda captures the activity chosen now, even if another activity resumes before the
            // post runs.
            mHandler.post(() -> showDialogInternal(dialogInfo, activity));
            // Clearing here means a replayed request is not replayed again, and any older parked
            // request is discarded once a newer one is scheduled.
            mLastCustomDialogInfo = null;
        } else {
            // Keep the request so it can be shown once the app is in front again
            mLastCustomDialogInfo = dialogInfo;
            ActionType.BringAppToFront.getItem().startAction(new Event(EventType.RequestShowPage));
        }
    }

    /**
     * Must run before dialog requests are expected: it injects dependencies, registers this
     * singleton on the bus, then fills mDialogsMap. A second call runs registerBusStop again and
     * replaces every map entry with a fresh builder, since EnumMap.put overwrites.
     */
    public void initialize() {
        // Injection runs first, before the bus can route any event here.
        ComponentHolder.Companion.getComponent().inject(this);

        // From this call on, onEvent can receive events for EventTarget.toDialogCenter. The map is
        // filled after registration. When initialize runs on the main thread, MAIN-mode delivery
        // cannot run in between.
        EventBuses.registerBusStop(EventTarget.toDialogCenter, this);
        {
            // Each entry sits in its own block so the local name stays scoped. The builder
            // constructor receives the same DialogType used as the map key, so keep the two
            // identical when adding or copying an entry. This entry pairs a cancel button and a
            // remove button with the generic message class.
            DialogType commonRemoveOrCancel = DialogType.COMMON_REMOVE_OR_CANCEL;
            mDialogsMap.put(commonRemoveOrCancel,
                    new CustomDialogBuilder(commonRemoveOrCancel)
                            .setTitleResId(R.string.label_alyac)
                            .setBodyResId(R.layout.custom_message_dialog_content)
                            .setNegativeButtonTextId(R.string.label_cancel)
                            .setPositiveButtonTextId(R.string.label_remove)
                            .setCustomDialogClass(CustomMessageDialog.class));
        }

        {
            // Same body layout and class as COMMON_REMOVE_OR_CANCEL, but no title resource is set
            // and the buttons use the no and modify labels.
            DialogType tabModifyDialog = DialogType.TAB_MODIFY_DIALOG;

            mDialogsMap.put(tabModifyDialog,
                    new CustomDialogBuilder(tabModifyDialog)
                            .setBodyResId(R.layout.custom_message_dialog_content)
                            .setNegativeButtonTextId(R.string.label_no)
                            .setPositiveButtonTextId(R.string.label_modify)
                            .setCustomDialogClass(CustomMessageDialog.class));
        }
        {
            // Uses the platform android.R.string.cancel for the negative label, where several
            // other entries use the app's own label_cancel. Content scrolling is turned off for
            // the reservation layout.
            DialogType antivirusScanReservation = DialogType.ANTIVIRUS_SCAN_RESERVATION;

            mDialogsMap.put(antivirusScanReservation,
                    new CustomDialogBuilder(antivirusScanReservation)
                            .setTitleResId(R.string.dialog_title_scan_reservation)
                            .setBodyResId(R.layout.custom_dialog_content_antivirus_reservation)
                            .setCustomDialogClass(ReserveScanDialog.class)
                            .setNegativeButtonTextId(android.R.string.cancel)
                            .setPositiveButtonTextId(R.string.label_ok)
                            .setContentScrollAble(false));
        }

        {
            // Shares its title and body layout with ANTIVIRUS_SCAN_FIRST_RANGE_OPTION below, and
            // both use ScanRangeDialog. This variant adds cancel and OK button labels.
            DialogType antivirusScanRangeOption = DialogType.ANTIVIRUS_SCAN_RANGE_OPTION;

            mDialogsMap.put(antivirusScanRangeOption,
                    new CustomDialogBuilder(antivirusScanRangeOption)
                            .setTitleResId(R.string.title_text_scan_range)
                            .setBodyResId(R.layout.custom_dialog_content_antivirus_scan_option)
                            .setCustomDialogClass(ScanRangeDialog.class)
                            .setNegativeButtonTextId(R.string.label_cancel)
                            .setPositiveButtonTextId(R.string.label_ok)
                            .setContentScrollAble(false));
        }

        {
            // Same as ANTIVIRUS_SCAN_RANGE_OPTION, except that no button text is set at all.
            DialogType antivirusScanFirstRangeOption = DialogType.ANTIVIRUS_SCAN_FIRST_RANGE_OPTION;

            mDialogsMap.put(antivirusScanFirstRangeOption,
                    new CustomDialogBuilder(antivirusScanFirstRangeOption)
                            .setTitleResId(R.string.title_text_scan_range)
                            .setBodyResId(R.layout.custom_dialog_content_antivirus_scan_option)
                            .setCustomDialogClass(ScanRangeDialog.class)
                            .setContentScrollAble(false));
        }

        {
            // Shares the fail-item list layout with ANTIVIRUS_KITKAT_SDCARD, but uses
            // FailedItemListDialog and a different title. Only a positive button label is set.
            DialogType antivirusFailItemList = DialogType.ANTIVIRUS_FAIL_ITEM_LIST;

            mDialogsMap.put(antivirusFailItemList,
                    new CustomDialogBuilder(antivirusFailItemList)
                            .setTitleResId(R.string.dialog_fail_external_sdcard_title)
                            .setBodyResId(R.layout.custom_dialog_virus_fail_item_list_content)
                            .setPositiveButtonTextId(R.string.label_ok)
                            .setContentScrollAble(false)

                            .setCustomDialogClass(FailedItemListDialog.class));
        }

        {
            // Same body layout as ANTIVIRUS_FAIL_ITEM_LIST, driven by ExternalSdcardDialog, with a
            // single OK label and scrolling off.
            DialogType antivirusKitkatSdcard = DialogType.ANTIVIRUS_KITKAT_SDCARD;

            mDialogsMap.put(antivirusKitkatSdcard,
                    new CustomDialogBuilder(antivirusKitkatSdcard)
                            .setTitleResId(R.string.dialog_kitkat_external_sdcard_title)
                            .setBodyResId(R.layout.custom_dialog_virus_fail_item_list_content)
                            .setPositiveButtonTextId(R.string.label_ok)
                            .setCustomDialogClass(ExternalSdcardDialog.class)
                            .setContentScrollAble(false));
        }

        {
            // A single positive button with its own grant label on the generic message class. No
            // negative label and no scrolling flag is set.
            DialogType antivirusGrantSdcard = DialogType.ANTIVIRUS_GRANT_SDCARD;

            mDialogsMap.put(antivirusGrantSdcard,
                    new CustomDialogBuilder(antivirusGrantSdcard)
                            .setTitleResId(R.string.dialog_grant_sdcard_title)
                            .setBodyResId(R.layout.custom_message_dialog_content)
                            .setPositiveButtonTextId(R.string.dialog_grant_sdcard_positive_button_label)
                            .setCustomDialogClass(CustomMessageDialog.class));
        }

        {
            // Clipboard history entry. Its positive label is label_delete1, which is distinct from
            // the label_delete used by the browser history entry below.
            DialogType fileCleanerClipboard = DialogType.FILE_CLEANER_CLIPBOARD;
            mDialogsMap.put(fileCleanerClipboard,
                    new CustomDialogBuilder(fileCleanerClipboard)
                            .setTitleResId(R.string.dialog_title_clipboard_history)
                            .setBodyResId(R.layout.custom_message_dialog_content)
                            .setNegativeButtonTextId(R.string.label_cancel)
                            .setPositiveButtonTextId(R.string.label_delete1)
                            .setCustomDialogClass(CustomMessageDialog.class));
        }

        {
            // Has its own body layout and the ClearBrowserHistoryDialog class, with cancel and
            // delete labels.
            DialogType fileCleanerDefaultBrowserHistory = DialogType.FILE_CLEANER_DEFAULT_BROWSER_HISTORY;
            mDialogsMap.put(fileCleanerDefaultBrowserHistory,
                    new CustomDialogBuilder(fileCleanerDefaultBrowserHistory)
                            .setTitleResId(R.string.dialog_title_clean_browser_history)
                            .setBodyResId(R.layout.custom_dialog_content_clean_default_browser_history)
                            .setNegativeButtonTextId(R.string.label_cancel)
                            .setPositiveButtonTextId(R.string.label_delete)
                            .setCustomDialogClass(ClearBrowserHistoryDialog.class));
        }


        {
            // General-purpose message, with the app name as title, the shared message layout and
            // one OK button. Many later entries reuse this layout and class with other titles and
            // labels.
            DialogType customMessageDialog = DialogType.CUSTOM_MESSAGE_DIALOG;
            mDialogsMap.put(customMessageDialog,
                    new CustomDialogBuilder(customMessageDialog)
                            .setTitleResId(R.string.app_name)
                            .setBodyResId(R.layout.custom_message_dialog_content)
                            .setPositiveButtonTextId(R.string.label_ok)
                            .setCustomDialogClass(CustomMessageDialog.class));
        }

        {
            // Same as CUSTOM_MESSAGE_DIALOG, minus the title resource.
            DialogType messageDialogWithoutTitle = DialogType.MESSAGE_DIALOG_WITHOUT_TITLE;
            mDialogsMap.put(messageDialogWithoutTitle,
                    new CustomDialogBuilder(messageDialogWithoutTitle)
                            .setBodyResId(R.layout.custom_message_dialog_content)
                            .setPositiveButtonTextId(R.string.label_ok)
                            .setCustomDialogClass(CustomMessageDialog.class));
        }

        {
            // Permission notice with its own body layout and button label, driven by
            // PermissionMessageDialog.
            DialogType permissionMessageDialog = DialogType.PERMISSION_MESSAGE_DIALOG;
            mDialogsMap.put(permissionMessageDialog,
                    new CustomDialogBuilder(permissionMessageDialog)
                            .setTitleResId(R.string.permission_normal_dialog_title)
                            .setBodyResId(R.layout.custom_normal_permission_dialog_content)
                            .setPositiveButtonTextId(R.string.permission_normal_dialog_button)
                            .setCustomDialogClass(PermissionMessageDialog.class));
        }

        {
            // The only entry in this method that calls setClosable(false). It has a single
            // positive button and uses CaptureScreenshotDialog.
            DialogType captureOverlayPermissionDialog = DialogType.CAPTURE_OVERLAY_PERMISSION_DIALOG;
            mDialogsMap.put(captureOverlayPermissionDialog,
                    new CustomDialogBuilder(captureOverlayPermissionDialog)
                            .setBodyResId(R.layout.capture_custom_permission_dialog_content)
                            .setCustomDialogClass(CaptureScreenshotDialog.class)
                            .setTitleResId(R.string.overlay_permission_capture_title)
                            .setPositiveButtonTextId(R.string.permission_normal_dialog_button)
                            .setClosable(false)
            );
        }

        {
            // Uses the same title, body layout, button label and class as CUSTOM_MESSAGE_DIALOG,
            // so the two keys build equivalent dialogs.
            DialogType customNotitleMessageDialog = DialogType.CUSTOM_NOTITLE_MESSAGE_DIALOG;
            mDialogsMap.put(customNotitleMessageDialog,
                    new CustomDialogBuilder(customNotitleMessageDialog)
                            .setTitleResId(R.string.app_name)
                            .setBodyResId(R.layout.custom_message_dialog_content)
                            .setPositiveButtonTextId(R.string.label_ok)
                            .setCustomDialogClass(CustomMessageDialog.class));
        }

        {
            // No title: the body layout and a single button label are handed to
            // ScrollableCloseDialog.
            DialogType batteryModeGuide = DialogType.BATTERY_MODE_GUIDE;
            mDialogsMap.put(batteryModeGuide,
                    new CustomDialogBuilder(batteryModeGuide)
                            .setBodyResId(R.layout.dialog_battery_mode_guide)
                            .setPositiveButtonTextId(R.string.battery_mode_guide_dialog_button)
                            .setCustomDialogClass(ScrollableCloseDialog.class));
        }

        {
            // The saving, charging and sleep mode settings, this entry and the next two, each have
            // their own title, layout and class, with OK plus the platform cancel label.
            DialogType batterySavingModeSetting = DialogType.BATTERY_SAVING_MODE_SETTING;
            mDialogsMap.put(batterySavingModeSetting,
                    new CustomDialogBuilder(batterySavingModeSetting)
                            .setTitleResId(R.string.battery_saving_mode_title)
                            .setBodyResId(R.layout.dialog_battery_saving_mode_setting_content)
                            .setPositiveButtonTextId(R.string.label_ok)
                            .setNegativeButtonTextId(android.R.string.cancel)
                            .setCustomDialogClass(SavingModeDialog.class));
        }

        {
            // Charging mode setting, built like the saving mode entry with its own title, layout
            // and ChargingModeDialog.
            DialogType batteryChargingModeSetting = DialogType.BATTERY_CHARGING_MODE_SETTING;
            mDialogsMap.put(batteryChargingModeSetting,
                    new CustomDialogBuilder(batteryChargingModeSetting)
                            .setTitleResId(R.string.battery_charging_mode_title)
                            .setBodyResId(R.layout.dialog_battery_charging_mode_setting_content)
                            .setNegativeButtonTextId(android.R.string.cancel)
                            .setPositiveButtonTextId(R.string.label_ok)
                            .setCustomDialogClass(ChargingModeDialog.class));
        }

        {
            // Of the three battery mode settings, only this sleep mode entry calls
            // setContentScrollAble(false).
            DialogType batterySleepModeSetting = DialogType.BATTERY_SLEEP_MODE_SETTING;
            mDialogsMap.put(batterySleepModeSetting,
                    new CustomDialogBuilder(batterySleepModeSetting)
                            .setTitleResId(R.string.battery_sleep_mode_title)
                            .setBodyResId(R.layout.dialog_battery_sleep_mode_setting_content)
                            .setPositiveButtonTextId(R.string.label_ok)
                            .setNegativeButtonTextId(android.R.string.cancel)
                            .setCustomDialogClass(SleepModeDialog.class)
                            .setContentScrollAble(false));
        }

        {
            // Calls setCancelable(true) explicitly and uses label_close as the negative label,
            // with DbUpdateDialog.
            DialogType antivirusUpdateDb = DialogType.ANTIVIRUS_UPDATE_DB;
            mDialogsMap.put(antivirusUpdateDb,
                    new CustomDialogBuilder(antivirusUpdateDb)
                            .setTitleResId(R.string.anti_virus_update_dialog_title)
                            .setBodyResId(R.layout.dialog_anti_virus_update_db_content)
                            .setNegativeButtonTextId(R.string.label_close)
                            .setPositiveButtonTextId(R.string.anti_virus_dialog_ok)
                            .setCancelable(true)
                            .setCustomDialogClass(DbUpdateDialog.class));
        }

        {
            // Here label_ok is the negative button and the clean label is the positive one. The
            // entry also sets the launcher icon, the app name title, setCancelable(false) and
            // setBoarderLessButtonStyle(false).
            DialogType fileCleanerAppLeftDir =  DialogType.FILE_CLEANER_APP_LEFT_DIR;
            mDialogsMap.put(fileCleanerAppLeftDir,
                    new CustomDialogBuilder(fileCleanerAppLeftDir)
                    .setBodyResId(R.layout.custom_dialog_content_file_cleaner_app_left)
                    .setNegativeButtonTextId(R.string.label_ok)
                    .setPositiveButtonTextId(R.string.file_clean_dialog_app_left_dir_clean_button)
                    .setCustomDialogClass(FileCleanDialog.class)
                    .setIconResId(R.mipmap.ic_launcher)
                    .setTitleResId(R.string.app_name)
                    .setCancelable(false)
                    .setBoarderLessButtonStyle(false));
        }

        {
            // FISHING_APP_SHARE entry, with a single share button and a dedicated drawable icon.
            // setAutoDismiss(false), setClosable(true) and setCancelable(true) are chained at the
            // end.
            DialogType draleNoShare = DialogType.FISHING_APP_SHARE;
            mDialogsMap.put(draleNoShare,
                    new CustomDialogBuilder(draleNoShare)
                    .setBodyResId(R.layout.custom_dialog_content_noti_fishing_app_share)
                    .setPositiveButtonTextId(R.string.fishing_app_dialog_share)
                    .setCustomDialogClass(AntiFishingShareDialog.class)
                    .setIconResId(R.drawable.ico_menu_antiphishing_32)
                    .setTitleResId(R.string.fishing_app_dialog_share_top)
                    .setBoarderLessButtonStyle(true)
                    .setAutoDismiss(false).setClosable(true).setCancelable(true)
            );
        }

        {
            // ANTIVIRUS_DANGER_APP and ANTIVIRUS_DANGER_DOWNLOAD share the body layout, label,
            // icon, title and flags, and differ only in the class: DangerAppDialog versus
            // DangerDownloadDialog. Unlike the FISHING_APP_SHARE entry, both call
            // setCancelable(false).
            DialogType antivirusDangerApp = DialogType.ANTIVIRUS_DANGER_APP;
            mDialogsMap.put(antivirusDangerApp,
                    new CustomDialogBuilder(antivirusDangerApp)
                    .setBodyResId(R.layout.custom_dialog_content_noti_anti_virus_warning_message)
                    .setPositiveButtonTextId(R.string.anti_virus_dialog_danger_delete)
                    .setCustomDialogClass(DangerAppDialog.class)
                    .setIconResId(R.mipmap.ic_launcher)
                    .setTitleResId(R.string.app_name)
                    .setBoarderLessButtonStyle(true)
                    .setAutoDismiss(false).setClosable(true).setCancelable(false)
            );
        }

        {
            // Counterpart of ANTIVIRUS_DANGER_APP. Change the two together to keep their shared
            // settings aligned.
            DialogType antivirusDangerDownload = DialogType.ANTIVIRUS_DANGER_DOWNLOAD;
            mDialogsMap.put(antivirusDangerDownload,
                    new CustomDialogBuilder(antivirusDangerDownload)
                    .setBodyResId(R.layout.custom_dialog_content_noti_anti_virus_warning_message)
                    .setPositiveButtonTextId(R.string.anti_virus_dialog_danger_delete)
                    .setCustomDialogClass(DangerDownloadDialog.class)
                    .setIconResId(R.mipmap.ic_launcher)
                    .setTitleResId(R.string.app_name)
                    .setBoarderLessButtonStyle(true)
                    .setAutoDismiss(false).setClosable(true).setCancelable(false)
            );
        }

        {
            // A single button with RepackageDialog and setCancelable(false). No icon is set.
            DialogType repackage = DialogType.REPACKAGE;

            mDialogsMap.put(repackage,
                    new CustomDialogBuilder(repackage)
            .setBodyResId(R.layout.custom_dialog_repackage)
            .setPositiveButtonTextId(R.string.repackage_dialog_button)
            .setCustomDialogClass(RepackageDialog.class)
            .setTitleResId(R.string.repackage_dialog_danger_title)
            .setCancelable(false));
        }

        {
            // WIFI_CONNECTION and WIFI_CONNECTION_ENABLE both call setAutoDismiss(false). This one
            // uses the platform cancel label, and the other uses label_cancel.
            DialogType wifiConnection = DialogType.WIFI_CONNECTION;
            mDialogsMap.put(wifiConnection,
                    new CustomDialogBuilder(wifiConnection)
            .setBodyResId(R.layout.custom_dialog_content_wifi_connection)
            .setTitleResId(R.string.wifi_connection_dialog_title)
            .setNegativeButtonTextId(android.R.string.cancel)
            .setPositiveButtonTextId(R.string.wifi_connection_dialog_button)
                    .setCustomDialogClass(WifiConnectionDialog.class)
                    .setAutoDismiss(false));
        }

        {
            // Second connection entry, handled by WifiEnableWaitDialog with OK and cancel labels.
            DialogType wifiConnectionEnable = DialogType.WIFI_CONNECTION_ENABLE;
            mDialogsMap.put(wifiConnectionEnable,
                    new CustomDialogBuilder(wifiConnectionEnable)
                            .setBodyResId(R.layout.custom_dialog_content_wifi_connection_enable)
                            .setTitleResId(R.string.wifi_connection_enable_dialog_title)
                            .setNegativeButtonTextId(R.string.label_cancel)
                            .setPositiveButtonTextId(R.string.label_ok)
                            .setAutoDismiss(false)
                            .setCustomDialogClass(WifiEnableWaitDialog.class));
        }

        {
            // WIFI_DETAIL and WIFI_FAVORITE_MANAGE set a title and body but no button labels, and
            // both turn content scrolling off.
            DialogType wifiDetail = DialogType.WIFI_DETAIL;
            mDialogsMap.put(wifiDetail,
                    new CustomDialogBuilder(wifiDetail)
                            .setBodyResId(R.layout.custom_dialog_content_wifi_detail)
                            .setTitleResId(R.string.wifi_detail_title)
                            .setCustomDialogClass(WifiDetailDialog.class)
                            .setContentScrollAble(false));
        }

        {
            // Configured like WIFI_DETAIL, with its own layout and WifiFavoriteDialog.
            DialogType wifiFavoriteManage = DialogType.WIFI_FAVORITE_MANAGE;
            mDialogsMap.put(wifiFavoriteManage,
                    new CustomDialogBuilder(wifiFavoriteManage)
                            .setBodyResId(R.layout.custom_dialog_content_wifi_favorite_manage)
                            .setTitleResId(R.string.wifi_favorite_title)
                            .setCustomDialogClass(WifiFavoriteDialog.class)
                            .setContentScrollAble(false));
        }

        {
            // Sets five flags: setAutoDismiss(false), scrolling off, setCancelable(false),
            // setClosable(true) and borderless buttons. It also sets the launcher icon and the app
            // name title, with SelvezaDetectedDialog as the class.
            DialogType smisingNotiWarning = DialogType.SMISING_NOTI_WARNING;
            mDialogsMap.put(smisingNotiWarning,
                    new CustomDialogBuilder(smisingNotiWarning)
                    .setBodyResId(R.layout.custom_dialog_content_noti_selveza_warning_message)
                    .setAutoDismiss(false)
                    .setCustomDialogClass(SelvezaDetectedDialog.class)
                    .setPositiveButtonTextId(R.string.selveza_warning_btn)
                    .setIconResId(R.mipmap.ic_launcher)
                    .setTitleResId(R.string.app_name)
                    .setContentScrollAble(false)
                    .setCancelable(false)
                    .setClosable(true)
                    .setBoarderLessButtonStyle(true)
            );
        }

        {
            // Report entry with OK and cancel labels, setCancelable(false) and
            // setAutoDismiss(false). No title is set.
            DialogType notiSmisingSendReport = DialogType.NOTI_SMISING_SEND_REPORT;
            mDialogsMap.put(notiSmisingSendReport,
                    new CustomDialogBuilder(notiSmisingSendReport)
                            .setBodyResId(R.layout.custom_dialog_content_noti_selveza_send_report)
                            .setCustomDialogClass(SelvezaReportDialog.class)
                            .setPositiveButtonTextId(R.string.label_ok)
                            .setNegativeButtonTextId(R.string.label_cancel)
                            .setCancelable(false)
                            .setAutoDismiss(false)
            );
        }

        {
            // Driven by VirusDetectedDialog, with the launcher icon, the app name title and one OK
            // label. It sets the same two false flags as the entry above.
            DialogType antivirusSendReport = DialogType.ANTIVIRUS_SEND_REPORT;
            mDialogsMap.put(antivirusSendReport,
                    new CustomDialogBuilder(antivirusSendReport)
                    .setBodyResId(R.layout.custom_dialog_content_virus_send_report)
                    .setCustomDialogClass(VirusDetectedDialog.class)
                    .setPositiveButtonTextId(R.string.label_ok)
                    .setIconResId(R.mipmap.ic_launcher)
                    .setTitleResId(R.string.app_name)
                    .setAutoDismiss(false)
                    .setCancelable(false)
            );
        }


        {
            // The class here is the fully qualified app.ui.dialog.CustomMessageDialog, a different
            // type from the imported app.dialog.CustomMessageDialog used elsewhere in this method.
            // Changing the import does not affect this entry.
            DialogType customAgreementDialog = DialogType.CUSTOM_AGREEMENT_DIALOG;
            mDialogsMap.put(customAgreementDialog,
                    new CustomDialogBuilder(customAgreementDialog)
                            .setTitleResId(R.string.selveza_agreement_title)
                            .setBodyResId(R.layout.custom_agreement_dialog_content)
                            .setPositiveButtonTextId(R.string.label_ok)
                            .setContentScrollAble(false)
                            .setCustomDialogClass(app.ui.dialog.CustomMessageDialog.class));
        }

        {
            // Update prompt with the launcher icon, the app name title and a single update button.
            // It calls setAutoDismiss(false) and setCancelable(false).
            DialogType appUpdateAlarmDialog = DialogType.APP_UPDATE_ALARM_DIALOG;
            mDialogsMap.put(appUpdateAlarmDialog,
                    new CustomDialogBuilder(appUpdateAlarmDialog)
                            .setBodyResId(R.layout.custom_dialog_content_app_update_dialog)
                            .setIconResId(R.mipmap.ic_launcher)
                            .setTitleResId(R.string.app_name)
                            .setPositiveButtonTextId(R.string.app_update_dialog_button_title)
                            .setCustomDialogClass(AppUpdateDialog.class)
                            .setAutoDismiss(false)
                            .setCancelable(false));
        }

        {
            // Share picker with a title and ActionListDialog, and no button labels.
            DialogType selectShareApp = DialogType.SELECT_SHARE_APP;
            mDialogsMap.put(selectShareApp,
                    new CustomDialogBuilder(selectShareApp)
                            .setTitleResId(R.string.dialog_title_share)
                            .setBodyResId(R.layout.custom_select_dialog_content)
                            .setCustomDialogClass(ActionListDialog.class));
        }

        {
            // Uses BusDialog rather than CustomMessageDialog over the shared message layout. It
            // has cancel and continue labels and calls setCancelable(false).
            DialogType progressingWarning = DialogType.PROGRESSING_WARNING;
            mDialogsMap.put(progressingWarning,
                    new CustomDialogBuilder(progressingWarning)
                            .setTitleResId(R.string.dialog_title_continue)
                            .setBodyResId(R.layout.custom_message_dialog_content)
                            .setNegativeButtonTextId(R.string.label_cancel)
                            .setPositiveButtonTextId(R.string.label_continue)
                            .setCancelable(false)
                            .setCustomDialogClass(BusDialog.class));
        }

        {
            // AppInfoDialog with the launcher icon, the app name title and one OK label.
            DialogType appWhiteListDeleteAlert = DialogType.APP_WHITE_LIST_DELETE_ALERT;
            mDialogsMap.put(appWhiteListDeleteAlert,
                    new CustomDialogBuilder(appWhiteListDeleteAlert)
                            .setIconResId(R.mipmap.ic_launcher)
                            .setTitleResId(R.string.app_name)
                            .setBodyResId(R.layout.custom_dialog_content_app_white_list_delete_alert)
                            .setPositiveButtonTextId(R.string.label_ok)
                            .setCustomDialogClass(AppInfoDialog.class));
        }

        {
            // PermissionRequestDialog over the shared message layout, with one button label and
            // setCancelable(false).
            DialogType batteryModeRequirePermission = DialogType.BATTERY_MODE_REQUIRE_PERMISSION;
            mDialogsMap.put(batteryModeRequirePermission,
                    new CustomDialogBuilder(batteryModeRequirePermission)
                            .setIconResId(R.mipmap.ic_launcher)
                            .setTitleResId(R.string.app_name)
                            .setBodyResId(R.layout.custom_message_dialog_content)
                            .setPositiveButtonTextId(R.string.battery_mode_require_permission_dialog_buttom)
                            .setCustomDialogClass(PermissionRequestDialog.class)
                            .setCancelable(false));
        }
        {
            // DeviceAdminEnableDialog with its own layout, title and OK label, and
            // setAutoDismiss(false).
            DialogType deviceAdminEnableDialog = DialogType.DEVICE_ADMIN_ENABLE_DIALOG;
            mDialogsMap.put(deviceAdminEnableDialog,
                    new CustomDialogBuilder(deviceAdminEnableDialog)
                            .setBodyResId(R.layout.custom_dialog_device_admin_setting_enable)
                            .setTitleResId(R.string.device_admin_setting_enable_dialog_title)
                            .setPositiveButtonTextId(R.string.device_admin_setting_enable_dialog_ok)
                            .setAutoDismiss(false)
                            .setCustomDialogClass(DeviceAdminEnableDialog.class));
        }

        {
            // BatteryDialog entry with a body and one button label, but no title.
            DialogType drawerRecommendationDialog = DialogType.DRAWER_RECOMMENDATION_DIALOG;
            mDialogsMap.put(drawerRecommendationDialog,
                    new CustomDialogBuilder(drawerRecommendationDialog)
                            .setBodyResId(R.layout.custom_drawer_recommendation_dialog_content)
                            .setCustomDialogClass(BatteryDialog.class)
                            .setPositiveButtonTextId(R.string.dialog_button_drawer_recommendation));
        }
        {
            // AppEvaluationDialog over the shared message layout with an OK label. It calls both
            // setAutoDismiss(false) and setCancelable(false), and sets no title.
            DialogType appEvaluationDialog = DialogType.APP_EVALUATION_DIALOG;
            mDialogsMap.put(appEvaluationDialog,
                    new CustomDialogBuilder(appEvaluationDialog)
                            .setBodyResId(R.layout.custom_message_dialog_content)
                            .setPositiveButtonTextId(R.string.label_ok)
                            .setAutoDismiss(false)
                            .setCancelable(false)
                            .setCustomDialogClass(AppEvaluationDialog.class));
        }

        {
            // All five app-locker entries from here through APP_LOCKER_ENABLE_DIALOG call
            // setCancelable(false). Only this first one uses its own layout and
            // AppLockerResetQuestionDialog; the other four use CustomMessageDialog.
            DialogType appLockerResetQuestionSettingConfirmDialog = DialogType.APP_LOCKER_RESET_QUESTION_SETTING_CONFIRM_DIALOG;
            mDialogsMap.put(appLockerResetQuestionSettingConfirmDialog,
                    new CustomDialogBuilder(appLockerResetQuestionSettingConfirmDialog)
                            .setTitleResId(R.string.app_locker_dialog_reset_question_title)
                            .setBodyResId(R.layout.custom_app_locker_reset_question_setting_confirm)
                            .setPositiveButtonTextId(R.string.label_ok)
                            .setCustomDialogClass(AppLockerResetQuestionDialog.class)
                            .setCancelable(false));
        }

        {
            // Error variant, with its own title resource on the shared message class.
            DialogType appLockerResetQuestionConfirmErrorDialog = DialogType.APP_LOCKER_RESET_QUESTION_CONFIRM_ERROR_DIALOG;
            mDialogsMap.put(appLockerResetQuestionConfirmErrorDialog,
                    new CustomDialogBuilder(appLockerResetQuestionConfirmErrorDialog)
                            .setTitleResId(R.string.app_locker_dialog_reset_question_error_title)
                            .setBodyResId(R.layout.custom_message_dialog_content)
                            .setPositiveButtonTextId(R.string.label_ok)
                            .setCustomDialogClass(CustomMessageDialog.class)
                            .setCancelable(false));
        }

        {
            // Empty-question variant, titled label_app_locker.
            DialogType appLockerResetQuestionEmptyDialog = DialogType.APP_LOCKER_RESET_QUESTION_EMPTY_DIALOG;
            mDialogsMap.put(appLockerResetQuestionEmptyDialog,
                    new CustomDialogBuilder(appLockerResetQuestionEmptyDialog)
                            .setTitleResId(R.string.label_app_locker)
                            .setBodyResId(R.layout.custom_message_dialog_content)
                            .setPositiveButtonTextId(R.string.label_ok)
                            .setCustomDialogClass(CustomMessageDialog.class)
                            .setCancelable(false));
        }

        {
            // Completion message, with the app name as title.
            DialogType appLockerResetCompleteDialog = DialogType.APP_LOCKER_RESET_COMPLETE_DIALOG;
            mDialogsMap.put(appLockerResetCompleteDialog,
                    new CustomDialogBuilder(appLockerResetCompleteDialog)
                            .setTitleResId(R.string.app_name)
                            .setBodyResId(R.layout.custom_message_dialog_content)
                            .setPositiveButtonTextId(R.string.label_ok)
                            .setCustomDialogClass(CustomMessageDialog.class)
                            .setCancelable(false));
        }

        {
            // The only app-locker entry that adds a negative cancel label.
            DialogType appLockerEnableDialog = DialogType.APP_LOCKER_ENABLE_DIALOG;
            mDialogsMap.put(appLockerEnableDialog,
                    new CustomDialogBuilder(appLockerEnableDialog)
                            .setTitleResId(R.string.app_name)
                            .setBodyResId(R.layout.custom_message_dialog_content)
                            .setPositiveButtonTextId(R.string.label_ok)
                            .setNegativeButtonTextId(R.string.label_cancel)
                            .setCustomDialogClass(CustomMessageDialog.class)
                            .setCancelable(false));
        }
        {
            // BATTERY_OPTIMIZATION_IGNORE_DIALOG and EXACT_ALARM_DIALOG below are both single-OK
            // messages with setCancelable(false) on the shared class, and they differ only in
            // title.
            DialogType batteryOptimizationIgnoreDialog = DialogType.BATTERY_OPTIMIZATION_IGNORE_DIALOG;
            mDialogsMap.put(batteryOptimizationIgnoreDialog,
                    new CustomDialogBuilder(batteryOptimizationIgnoreDialog)
                            .setTitleResId(R.string.battery_optimization_ignore_title)
                            .setBodyResId(R.layout.custom_message_dialog_content)
                            .setPositiveButtonTextId(R.string.label_ok)
                            .setCustomDialogClass(CustomMessageDialog.class)
                            .setCancelable(false));
        }

        {
            DialogType exactAlarmDialog = DialogType.EXACT_ALARM_DIALOG;
            mDialogsMap.put(exactAlarmDialog,
                    new CustomDialogBuilder(exactAlarmDialog)
                            .setTitleResId(R.string.exact_alarm_title)
                            .setBodyResId(R.layout.custom_message_dialog_content)
                            .setPositiveButtonTextId(R.string.label_ok)
                            .setCustomDialogClass(CustomMessageDialog.class)
                            .setCancelable(false));
        }

        {
            // QuickLaunchBarDialog with borderless buttons and no title or button labels.
            DialogType quickBarEditRecommendByLight = DialogType.QUICK_BAR_EDIT_RECOMMEND_BY_LIGHT;
            mDialogsMap.put(quickBarEditRecommendByLight,
                    new CustomDialogBuilder(quickBarEditRecommendByLight)
                    .setBodyResId(R.layout.custom_dialog_content_quick_bar_edit_recommend_by_light)
                    .setCustomDialogClass(QuickLaunchBarDialog.class)
                    .setBoarderLessButtonStyle(true)
            );
        }

        {
            // ShortcutGuideDialog with the launcher icon, the app name title and one OK label. It
            // calls setBoarderLessButtonStyle(false) and setCancelable(false).
            DialogType oreoShortcutNotificationGuideDialog = DialogType.OREO_SHORTCUT_NOTIFICATION_GUIDE_DIALOG;
            mDialogsMap.put(oreoShortcutNotificationGuideDialog,
                    new CustomDialogBuilder(oreoShortcutNotificationGuideDialog)
                    .setBodyResId(R.layout.custom_dialog_content_oreo_shortcut_notification_guide)
                    .setCustomDialogClass(ShortcutGuideDialog.class)
                    .setPositiveButtonTextId(R.string.label_ok)
                    .setIconResId(R.mipmap.ic_launcher)
                    .setTitleResId(R.string.app_name)
                    .setBoarderLessButtonStyle(false)
                    .setCancelable(false));
        }

        {
            // INFORMATION_NOTI_CONSENT builds InfoNoticeConsentConfirmDialog with cancel and yes
            // labels.
            DialogType informationNotiConsent = DialogType.INFORMATION_NOTI_CONSENT;
            mDialogsMap.put(informationNotiConsent,
                    new CustomDialogBuilder(informationNotiConsent)
                    .setBodyResId(R.layout.custom_message_dialog_content)
                    .setCustomDialogClass(InfoNoticeConsentConfirmDialog.class)
                    .setTitleResId(R.string.information_noti_consent_dialog_title)
                    .setNegativeButtonTextId(R.string.label_cancel)
                    .setPositiveButtonTextId(R.string.information_noti_consent_yes)
            );
        }

        {
            // INFORMATION_NOTI_CONSENT_CONFIRM builds InfoNoticeConsentDialog over the no-gravity
            // message layout with one OK label. Both consent entries use the same title.
            DialogType informationNotiConsentConfirm = DialogType.INFORMATION_NOTI_CONSENT_CONFIRM;
            mDialogsMap.put(informationNotiConsentConfirm,
                    new CustomDialogBuilder(informationNotiConsentConfirm)
                    .setBodyResId(R.layout.custom_message_dialog_no_gravity_content)
                    .setCustomDialogClass(InfoNoticeConsentDialog.class)
                    .setTitleResId(R.string.information_noti_consent_dialog_title)
                    .setPositiveButtonTextId(R.string.label_ok)
            );
        }
        {
            // OverlayPermissionDialog with its own layout and button label, and
            // setCancelable(true). Compare CAPTURE_OVERLAY_PERMISSION_DIALOG, which uses
            // CaptureScreenshotDialog and setClosable(false).
            DialogType overlayPermissionDialog = DialogType.OVERLAY_PERMISSION_DIALOG;
            mDialogsMap.put(overlayPermissionDialog,
                    new CustomDialogBuilder(overlayPermissionDialog)
                            .setBodyResId(R.layout.custom_overlay_dialog_content)
                            .setCustomDialogClass(OverlayPermissionDialog.class)
                            .setTitleResId(R.string.overlay_permission_title)
                            .setPositiveButtonTextId(R.string.overlay_permission_positive_button)
                            .setCancelable(true));
        }
        {
            // SelvezaWhiteDialog with an exclude label as positive and a cancel label as negative.
            DialogType selvezaWhiteList = DialogType.SELVEZA_WHITE_LIST;
            mDialogsMap.put(selvezaWhiteList,
                    new CustomDialogBuilder(selvezaWhiteList)
                            .setTitleResId(R.string.selveza_white_dialog_title)
                            .setBodyResId(R.layout.custom_selveza_white_warning_dialog_content)
                            .setPositiveButtonTextId(R.string.selveza_detail_exclude)
                            .setNegativeButtonTextId(R.string.label_cancel)
                            .setCustomDialogClass(SelvezaWhiteDialog.class));
        }

        {
            // ImageComparisonInquireDialog over the shared message layout, with close and inquire
            // labels and setCancelable(false). No title is set.
            DialogType imageComparisonInquireDialog = DialogType.IMAGE_COMPARISON_INQUIRE_DIALOG;
            mDialogsMap.put(imageComparisonInquireDialog,
                    new CustomDialogBuilder(imageComparisonInquireDialog)
                            .setBodyResId(R.layout.custom_message_dialog_content)
                            .setNegativeButtonTextId(R.string.label_close)
                            .setPositiveButtonTextId(R.string.label_leave_inquire)
                            .setCancelable(false)
                            .setCustomDialogClass(ImageComparisonInquireDialog.class));
        }

        {
            // BatteryGuidanceDialog with its own layout, no labels and scrolling off.
            DialogType captureInduceDialog = DialogType.CAPTURE_INDUCE_DIALOG;
            mDialogsMap.put(captureInduceDialog,
                    new CustomDialogBuilder(captureInduceDialog)
                            .setBodyResId(R.layout.custom_dialog_content_capture_induce)
                            .setContentScrollAble(false)
                            .setCustomDialogClass(BatteryGuidanceDialog.class));
        }

        {
            // CoachMarkShownDialog with one start label, setCancelable(false) and scrolling off.
            DialogType valreLixGuide = DialogType.MEMORY_SAVER_GUIDE;
            mDialogsMap.put(valreLixGuide,
                    new CustomDialogBuilder(valreLixGuide)
                    .setBodyResId(R.layout.coachmark_memory_saver)
                            .setPositiveButtonTextId(R.string.memory_saver_onboarding_start_valrelix)
                    .setCancelable(false)
                    .setContentScrollAble(false)
                    .setCustomDialogClass(CoachMarkShownDialog.class));
        }

        {
            // This entry and the next two get identical settings: the custom_dialog_content_ad
            // layout, FullAdDialog, setCancelable(false), scrolling off, and no title or labels.
            // Only the DialogType carried in the event tells them apart.
            DialogType rewardedAdQuaneViaDialog = DialogType.REWARDED_AD_PUSH_STORY_DIALOG;

            mDialogsMap.put(rewardedAdQuaneViaDialog,
                    new CustomDialogBuilder(rewardedAdQuaneViaDialog)
                            .setBodyResId(R.layout.custom_dialog_content_ad)
                            .setCancelable(false)
                            .setContentScrollAble(false)
                            .setCustomDialogClass(FullAdDialog.class)
            );
        }

        {
            // Same settings as the entry above.
            DialogType interstitialAdValreLixDialog = DialogType.INTERSTITIAL_AD_MEMORY_SAVER_DIALOG;

            mDialogsMap.put(interstitialAdValreLixDialog,
                    new CustomDialogBuilder(interstitialAdValreLixDialog)
                            .setBodyResId(R.layout.custom_dialog_content_ad)
                            .setCancelable(false)
                            .setContentScrollAble(false)
                            .setCustomDialogClass(FullAdDialog.class)
            );
        }

        {
            // Third entry with the same ad settings.
            DialogType alyacAdFreeDialog = DialogType.ALYAC_AD_FREE_DIALOG;

            mDialogsMap.put(alyacAdFreeDialog,
                    new CustomDialogBuilder(alyacAdFreeDialog)
                            .setBodyResId(R.layout.custom_dialog_content_ad)
                            .setCancelable(false)
                            .setContentScrollAble(false)
                            .setCustomDialogClass(FullAdDialog.class)
            );
        }

        {
            // Delete notice with its own title and its own cancel and delete labels on the shared
            // message class, plus setCancelable(false).
            DialogType vallaVikDeleteNoticeDialog = DialogType.PRIVACY_IMAGE_DELETE_NOTICE_DIALOG;

            mDialogsMap.put(vallaVikDeleteNoticeDialog,
                    new CustomDialogBuilder(vallaVikDeleteNoticeDialog)
                        .setTitleResId(R.string.privacy_storage_delete_confirm_title)
                        .setBodyResId(R.layout.custom_message_dialog_content)
                        .setNegativeButtonTextId(R.string.privacy_storage_delete_confirm_cancel)
                        .setPositiveButtonTextId(R.string.privacy_storage_delete_confirm_delete)
                        .setCustomDialogClass(CustomMessageDialog.class)
                        .setCancelable(false));
        }

        {
            // Shares its cancel label with the delete notice above, and its positive label is
            // privacy_image_result_save_defalut. No cancelable flag is set.
            DialogType vallaVikMoveToStorageConfirmDialog = DialogType.PRIVACY_IMAGE_MOVE_TO_STORAGE_CONFIRM_DIALOG;

            mDialogsMap.put(vallaVikMoveToStorageConfirmDialog,
                    new CustomDialogBuilder(vallaVikMoveToStorageConfirmDialog)
                        .setTitleResId(R.string.privacy_image_move_to_storage_confirm_title)
                        .setBodyResId(R.layout.custom_message_dialog_content)
                        .setNegativeButtonTextId(R.string.privacy_storage_delete_confirm_cancel)
                        .setPositiveButtonTextId(R.string.privacy_image_result_save_defalut)
                        .setCustomDialogClass(CustomMessageDialog.class));
        }

        {
            // DalteNiaDeleteDialog with only a body layout, and no title or labels.
            DialogType dalteNiaDeleteConfirm = DialogType.PHOTO_META_DELETE_CONFIRM;

            mDialogsMap.put(dalteNiaDeleteConfirm,
                    new CustomDialogBuilder(dalteNiaDeleteConfirm)
                            .setBodyResId(R.layout.custom_dialog_content_photo_meta_delete)
                            .setCustomDialogClass(DalteNiaDeleteDialog.class));
        }

        {
            // SelectAllGuideDialog with a title, its own layout and one OK label.
            DialogType valreLixSelectAllGuide = DialogType.MEMORY_SAVER_SELECT_ALL_GUIDE;

            mDialogsMap.put(valreLixSelectAllGuide,
                    new CustomDialogBuilder(valreLixSelectAllGuide)
                    .setTitleResId(R.string.memory_saver_select_all_dialog_title)
                    .setBodyResId(R.layout.custom_dialog_content_valrelix_select_all)
                    .setPositiveButtonTextId(R.string.label_ok)
                    .setCustomDialogClass(SelectAllGuideDialog.class));
        }

        {
            // Keyword delete confirmation on the shared message class, with its own cancel and
            // confirm labels. It is the last registration in initialize.
            DialogType bribeRelKeywordDelete = DialogType.NOTI_BLOCK_KEYWORD_DELETE;

            mDialogsMap.put(bribeRelKeywordDelete,
                    new CustomDialogBuilder(bribeRelKeywordDelete)
                    .setTitleResId(R.string.noti_block_entry_title)
                    .setBodyResId(R.layout.custom_message_dialog_content)
                    .setNegativeButtonTextId(R.string.noti_block_keyword_delete_cancel)
                    .setPositiveButtonTextId(R.string.noti_block_keyword_delete_confirm)
                    .setCustomDialogClass(CustomMessageDialog.class));
        }
    }

    // Logs the call, then starts the activity unless the intent is null
    public static void safedkStartActivity(Context context, Intent intent) {
        // The log call comes first, so the line is written even when the intent is null and
        // nothing starts.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // Called from onRequestActivityDialog with mContext. Any exception from startActivity is
        // not caught here and propagates up through onEvent.
        context.startActivity(intent);
    }

}
