/*
 * Opens the scan-range setting bottom sheet and records that it was viewed. doStartAction posts a
 * RequestBottomSheet carrying the sheet id to the bottom sheet center, then starts the inner
 * tracker so its analytics fire. A positive click forwards the event to the scan-range-for-files
 * setting action. On dismissal, the settings scan-range page is refreshed only when this class
 * requested the sheet.
 */
package app.dialog.action;

import android.content.Context;
import android.os.Bundle;

import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;

import java.lang.annotation.Annotation;

import app.actions.ActionItem;
import app.actions.ItemProvider;
import analytics.ActionAnnotation;
import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import app.action2.BottomSheetAction;
import app.dialog3.BottomSheetType;
import event.bus.EventBuses;
import event.bus.EventTarget;
import event.bus.PageFragmentType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.home.ComponentHolder;
import intents.ActionType;
import app.settings.ActionRegistry;

@ActionAnnotation
public class ScanRangeSettingBottomSheetAction extends BottomSheetAction {

    @FirebaseEvent
    public class ScanItemsDialogViewedTracker extends ActionItem {

        @Override
        public String getCustomLabel(Event event, Annotation annotation) {
            return "Setting_Tab";
        }

        @Override
        public Bundle getParameter(Event event, Annotation annotation) {
            return AnalyticsEvents.INSTANCE.getParam("Set_ScanItemsDialog_Viewed");
        }
    }

    public Context context;

    public ScanRangeSettingBottomSheetAction() {
        ComponentHolder.Companion.getComponent().inject(this);
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowRangeSettingBottomSheet;
    }

    @Override
    public final void doStartAction(Event event) {
        ParamMap paramMap = new ParamMap(getClass());
        paramMap.put(ParamKey.BottomSheetId, BottomSheetType.ANTIVIRUS_SCAN_RANGE_SETTING_BOTTOM_SHEET);
        EventBuses.postTo(EventType.RequestBottomSheet, paramMap, EventTarget.toBottomSheetCenter);
        // The tracker is started with a bare OnBtnClicked event after the sheet request is posted,
        // so the view is recorded for every call to doStartAction.
        new ScanItemsDialogViewedTracker().startAction(new Event(EventType.OnBtnClicked));
    }

    @Override
    public void onDismiss(Event event) {
        super.onDismiss(event);
        // The Requester param is checked for null before the cast. isAssignableFrom is true when
        // the requester is this runtime class or a subclass of it. For example, a Requester of
        // ScanRangeSettingBottomSheetAction.class triggers the refresh, while a Requester from an
        // unrelated class does not.
        if (event.hasSender() && event.params.get(ParamKey.Requester) != null && getClass().isAssignableFrom((Class) event.params.get(ParamKey.Requester))) {
            EventTaxiHub.postRefresh(PageFragmentType.SettingVirusScanRangePageFragment);
        }
    }

    @Override
    public void onEvent(Event event) {
        // Events with no sender are dropped before the base dispatch.
        if (event.hasSender()) {
            super.onEvent(event);
        }
    }

    @Override
    public void onClickPositiveButton(Event event) {
        // The clicked event is passed on unchanged, and no refresh is posted here. The refresh
        // happens on dismissal instead.
        ActionRegistry.AntiVirusScanRangeForFilesSetting.getItem().startAction(event);
    }

    @Override
    public void onClickNegativeButton(Event event) {
    }
}
