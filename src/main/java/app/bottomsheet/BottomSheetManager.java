/*
 * Shows and tracks bottom sheets in response to event-bus events, as a single-instance enum.
 * initialize injects dependencies, registers for toBottomSheetCenter events and maps each
 * BottomSheetType to a preconfigured builder; requests are only handled after this runs. A
 * RequestBottomSheet event hands the event to its type's builder and shows the result in the
 * resumed activity or, failing that, the current FragmentActivity. If no FragmentActivity is
 * available, the request is kept and the app is asked to come to the front, and
 * showLastRequestBottomSheet retries it later. Sheets that are shown are tracked until a dismiss
 * event removes them.
 */
package app.bottomsheet;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.dialog3.BottomSheetType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.home.ComponentHolder;
import app.log.Logger2;
import intents.ActionType;

import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import event.bus.EventBuses;
import event.bus.EventTarget;

import actions.ImageComparisonPreference;
import app.storage5.StorageInfoPage;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public enum BottomSheetManager {
    INSTANCE;

    /**
     * Each type has one builder that is reused for every request, so each call to setEvent
     * replaces the event from the previous request.
     */
    private final Map<BottomSheetType, CustomBottomSheetBuilder> mBottomSheetMap = new EnumMap<>(BottomSheetType.class);

    /**
     * Package-private so BottomSheetManager_MembersInjector can assign it.
     */
    Context mContext;

    /**
     * Holds a request that could not be shown because no FragmentActivity was available; null when
     * nothing is pending.
     */
    private CustomBottomSheetInfo mLastCustomBottomSheetInfo = null;

    /**
     * Holds sheets created by createAndShowSheet until an OnDismissBottomSheet event or
     * dismissBottomSheet(Activity) removes them.
     */
    private final List<CustomBottomSheet> mVisibleBottomSheetList = new ArrayList<>();

    /**
     * Bound to the main looper, so sheet creation runs in a later main-thread message, after any
     * bring-to-front action has started.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Only acts when the event carries the activity key. The value is cast to Activity, so any
     * other type would throw here.
     */
    private void dismissBottomSheet(Event event) {
        if (event.params.containsKey(ParamKey.DismissRequestActivity)) {
            Activity activity = (Activity) event.params.get(ParamKey.DismissRequestActivity);
            dismissBottomSheet(activity);
        }
    }

    /**
     * An absent key counts as false.
     */
    private boolean isShowCurrentActivity(ParamMap params) {
        return params.containsKey(ParamKey.DialogShowInCurrentActivity)
                && params.getBoolean(ParamKey.DialogShowInCurrentActivity);
    }

    /**
     * Reflection needs a public no-argument constructor on the configured class. Any failure,
     * whether in construction, the cast or the show call, is logged, and the sheet is then never
     * added to the list. The fragment tag is the type's enum name.
     */
    private void createAndShowSheet(CustomBottomSheetInfo sheetInfo, FragmentActivity activity) {
        try {
            CustomBottomSheet bottomSheet = (CustomBottomSheet) sheetInfo.getCustomBottomSheet()
                    .getConstructor()
                    .newInstance();
            bottomSheet.setCustomBottomSheetInfo(sheetInfo);
            bottomSheet.showAllowingStateLoss(activity.getSupportFragmentManager(), sheetInfo.getBottomSheetId().name());
            mVisibleBottomSheetList.add(bottomSheet);
        } catch (Exception e) {
            Logger2.exception(e);
        }
    }

    /**
     * Removal uses list equality, so a sheet that is not in the list is simply ignored.
     */
    private void onDismissBottomSheet(Event event) {
        if (event.params.containsKey(ParamKey.DismissBottomSheet)) {
            CustomBottomSheet bottomSheet = (CustomBottomSheet) event.params.get(ParamKey.DismissBottomSheet);
            mVisibleBottomSheetList.remove(bottomSheet);
        }
    }

    /**
     * Requests with no id, or with a type that has no registered builder, are dropped silently.
     * setEvent must come before build so the built info reflects this request's params.
     */
    private void onRequestBottomSheet(Event event) {
        if (event.params.get(ParamKey.BottomSheetId) == null) return;

        BottomSheetType type = (BottomSheetType) event.params.get(ParamKey.BottomSheetId);
        if (!mBottomSheetMap.containsKey(type)) return;

        mBottomSheetMap.get(type).setEvent(event);

        try {
            showBottomSheet(mBottomSheetMap.get(type).build());
        } catch (Exception e) {
            Logger2.exception(e);
        }
    }

    /**
     * The resumed activity is preferred. If only a non-resumed current activity exists, the app is
     * brought to the front first and the sheet is shown from the posted message.
     */
    private void showBottomSheet(CustomBottomSheetInfo sheetInfo) {
        Activity currentActivity;

        if (MainApplication.getInstance().isExistResumedActivity()) {
            currentActivity = MainApplication.getInstance().getResumedActivity();
        } else {
            currentActivity = MainApplication.getInstance().getCurrentActivity();
        }

        if (currentActivity != null && currentActivity instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) currentActivity;

            if (!MainApplication.getInstance().isExistResumedActivity()) {
                ActionType.BringAppToFront.getItem().startAction(new Event(EventType.RequestShowPage));
            }

            // The lambda captures the chosen activity, and posting delays the show until a later
            // main-loop pass; the pending request is cleared now because it has been handed off.
            mHandler.post(() -> createAndShowSheet(sheetInfo, fragmentActivity));
            mLastCustomBottomSheetInfo = null;
        } else {
            // Keep the request so it can be shown once the app is in front
            mLastCustomBottomSheetInfo = sheetInfo;
            // A null activity, or one that is not a FragmentActivity, cannot host the sheet, so
            // the request is kept for showLastRequestBottomSheet.
            ActionType.BringAppToFront.getItem().startAction(new Event(EventType.RequestShowPage));
        }
    }

    public void initialize() {
        ComponentHolder.Companion.getComponent().inject(this);
        EventBuses.registerBusStop(EventTarget.toBottomSheetCenter, this);
        // The two antivirus range types share the same layout and sheet class and differ only in
        // the positive label: next for starting a scan, save for the setting.
        mBottomSheetMap.put(BottomSheetType.ANTIVIRUS_SCAN_RANGE_BOTTOM_SHEET, new CustomBottomSheetBuilder(BottomSheetType.ANTIVIRUS_SCAN_RANGE_BOTTOM_SHEET)
                .setBodyResId(R.layout.bottom_sheet_start_antivirus_range)
                .setCustomBottomSheetClass(AntivirusRangeBottomSheet.class)
                .setTitleResId(R.string.file_range_title)
                .setPositiveButtonTextId(R.string.label_next)
                .setContentScrollAble(false));

        mBottomSheetMap.put(BottomSheetType.ANTIVIRUS_SCAN_RANGE_SETTING_BOTTOM_SHEET, new CustomBottomSheetBuilder(BottomSheetType.ANTIVIRUS_SCAN_RANGE_SETTING_BOTTOM_SHEET)
                .setBodyResId(R.layout.bottom_sheet_start_antivirus_range)
                .setCustomBottomSheetClass(AntivirusRangeBottomSheet.class)
                .setTitleResId(R.string.file_range_title)
                .setPositiveButtonTextId(R.string.label_save)
                .setContentScrollAble(false));

        mBottomSheetMap.put(BottomSheetType.IMAGE_COMPARISON_SCAN_BOTTOM_SHEET, new CustomBottomSheetBuilder(BottomSheetType.IMAGE_COMPARISON_SCAN_BOTTOM_SHEET)
                .setBodyResId(R.layout.bottom_sheet_start_image_comparison_range)
                .setCustomBottomSheetClass(ImageComparisonPreference.class)
                .setTitleResId(R.string.image_comparison_period_dialog_title)
                .setPositiveButtonTextId(R.string.image_comparison_period_dialog_button)
                .setContentScrollAble(false));

        mBottomSheetMap.put(BottomSheetType.STORAGE_INFO_DELETE_WARNING_BOTTOM_SHEET, new CustomBottomSheetBuilder(BottomSheetType.STORAGE_INFO_DELETE_WARNING_BOTTOM_SHEET)
                .setBodyResId(R.layout.bottom_sheet_storage_info_warning)
                .setCustomBottomSheetClass(StorageInfoPage.class)
                .setTitleResId(R.string.storage_info_delete_warning_dialog_title)
                .setPositiveButtonTextId(R.string.label_ok)
                .setContentScrollAble(false));

        mBottomSheetMap.put(BottomSheetType.SDCARD_PERMISSION_BOTTOM_SHEET, new CustomBottomSheetBuilder(BottomSheetType.SDCARD_PERMISSION_BOTTOM_SHEET)
                .setBodyResId(R.layout.custom_message_dialog_content)
                .setCustomBottomSheetClass(CustomMessageBottomSheet.class)
                .setTitleResId(R.string.bottom_dialog_grant_sdcard_title)
                .setPositiveButtonTextId(R.string.dialog_grant_sdcard_positive_button_label)
                .setContentScrollAble(false));

        mBottomSheetMap.put(BottomSheetType.CUSTOM_MESSAGE_BOTTOM_SHEET, new CustomBottomSheetBuilder(BottomSheetType.CUSTOM_MESSAGE_BOTTOM_SHEET)
                .setBodyResId(R.layout.custom_message_dialog_content)
                .setCustomBottomSheetClass(CustomMessageBottomSheet.class)
                .setTitleResId(com.igaworks.ssp.R.string.app_name)
                .setPositiveButtonTextId(R.string.label_ok)
                .setContentScrollAble(false));

        mBottomSheetMap.put(BottomSheetType.TEST_MESSAGE_BOTTOM_SHEET, new CustomBottomSheetBuilder(BottomSheetType.TEST_MESSAGE_BOTTOM_SHEET)
                .setBodyResId(R.layout.custom_message_dialog_content)
                .setCustomBottomSheetClass(CustomMessageBottomSheet.class)
                .setTitleResId(R.string.label_alyac)
                .setPositiveButtonTextId(R.string.label_ok)
                .setContentScrollAble(false));

        mBottomSheetMap.put(BottomSheetType.PERMISSION_MESSAGE_BOTTOM_SHEET, new CustomBottomSheetBuilder(BottomSheetType.PERMISSION_MESSAGE_BOTTOM_SHEET)
                .setBodyResId(R.layout.bottom_sheet_custom_normal_permission)
                .setCustomBottomSheetClass(PermissionMessageBottomSheet.class)
                .setTitleResId(R.string.permission_normal_dialog_title)
                .setPositiveButtonTextId(R.string.permission_normal_dialog_button)
                .setContentScrollAble(false));

        // Among the registered types, only this one sets a negative button label.
        mBottomSheetMap.put(BottomSheetType.PERMISSION_ACCESSIBILITY_BOTTOM_SHEET, new CustomBottomSheetBuilder(BottomSheetType.PERMISSION_ACCESSIBILITY_BOTTOM_SHEET)
                .setBodyResId(R.layout.bottom_sheet_accessibility_permission)
                .setCustomBottomSheetClass(AccessibilityPermissionBottomSheet.class)
                .setTitleResId(R.string.memory_saver_permission_accessibility_sheet_title)
                .setNegativeButtonTextId(R.string.memory_saver_permission_accessibility_sheet_button_negative)
                .setPositiveButtonTextId(R.string.memory_saver_permission_accessibility_sheet_button_positive)
                .setContentScrollAble(false));

        // Among the registered types, only this one disables auto-dismiss, so a positive click
        // leaves the sheet open.
        mBottomSheetMap.put(BottomSheetType.NOTI_BLOCK_KEYWORD_EDIT_BOTTOM_SHEET, new CustomBottomSheetBuilder(BottomSheetType.NOTI_BLOCK_KEYWORD_EDIT_BOTTOM_SHEET)
                .setBodyResId(R.layout.bottom_sheet_noti_block_keyword_edit)
                .setCustomBottomSheetClass(KeywordBlockBottomSheet.class)
                .setTitleResId(R.string.noti_block_keyword_edit_sheet_title)
                .setPositiveButtonTextId(R.string.noti_block_keyword_edit_sheet_confirm)
                .setContentScrollAble(false)
                .setAutoDismiss(false));
    }

    /**
     * With MAIN thread mode, handling runs on the main thread, which keeps the list, the map and
     * the handler posts on a single thread. Other event types are ignored.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event.type == EventType.RequestBottomSheet) {
            onRequestBottomSheet(event);
        } else if (event.type == EventType.DismissBottomSheet) {
            dismissBottomSheet(event);
        } else if (event.type == EventType.OnDismissBottomSheet) {
            onDismissBottomSheet(event);
        }
    }

    /**
     * showBottomSheet clears the pending request if a FragmentActivity is found now; otherwise it
     * stores the request again and asks once more for the app to come to the front.
     */
    public void showLastRequestBottomSheet() {
        if (mLastCustomBottomSheetInfo != null) {
            showBottomSheet(mLastCustomBottomSheetInfo);
        }
    }

    /**
     * Iterator.remove allows removal during the loop without a ConcurrentModificationException.
     * Only visible sheets attached to the given activity are dismissed; sheets of that activity
     * that are not visible remain in the list.
     */
    public void dismissBottomSheet(Activity activity) {
        Iterator<CustomBottomSheet> it = mVisibleBottomSheetList.iterator();

        while (it.hasNext()) {
            CustomBottomSheet bottomSheet = it.next();
            if (bottomSheet.getActivity() == activity && bottomSheet.isVisible()) {
                bottomSheet.dismissAllowingStateLoss();
                it.remove();
            }
        }
    }
}
