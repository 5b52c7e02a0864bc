/*
 * Card for the quick launch bar notification settings. initRootView stores the root view and
 * context, binds the views, installs its own base layout click listener and sets the flash and
 * vibrate switch from CommonPreferences. Switch changes are logged and then saved. The more button
 * opens the shortcut settings page and sends an analytics event. The channel button leads to the
 * system notification settings, for the whole app or for the quick launch channel.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.ButtonTypefaceTextView;
import com.dorvira.alyac.ui.custom_views.SwitchCompatEx;
import com.safedk.android.utils.Logger;

import java.lang.annotation.Annotation;

import app.core.SpeedLimits;

import app.ongoing.shortcut.OngoingQuickMenuItem;

import app.util4.VersionChecks;

import jm.BaseLayoutClickListener;
import jm.DelayedSwitchRefreshTask;
import app.welratia.HomeCardView;

import app.analytics2.NotificationChannelHelper;

import app.notification.channel.ItemCategory;

import app.event.ParamMap;
import app.event.EventType;

import intents.ActionType;
import analytics.FirebaseEvent;
import analytics.AnalyticsEvents;

import app.actions.ActionItem;
import app.actions.SuggestionItem;
import app.prefs.CommonPreferences;

public class PreferenceOngoingBinder implements HomeCardView {

    @BindView(R.id.right_switch) SwitchCompatEx switchView;
    @BindView(R.id.base_layout) public View baseLayout;
    @BindView(R.id.preference_ongoing_type_flash_vibration) public View flashVibrationLayout;
    @BindView(R.id.button_oreo_channel_setting) public ButtonTypefaceTextView mOreoNotiChannelSettingButton;
    public final OngoingQuickMenuItem notificationHelper = new OngoingQuickMenuItem();

    public Context context;
    public View rootView;
    @Override
    public void initRootView(View rootView) {
        this.rootView = rootView;
        this.context = rootView.getContext();
        ButterKnife.bind(this, rootView);

        // This runs after bind, so it replaces the listener the binding attached to base_layout,
        // because a view keeps only one click listener.
        baseLayout.setOnClickListener(new BaseLayoutClickListener(this));

        // If this raises the checked-change handler, nothing is logged or saved, because the
        // switch then matches the stored value.
        switchView.setCheckedEx(CommonPreferences.INSTANCE.getShortcutsNotificationFlashVibrate());
    }

    @Override
    public void onBind(SuggestionItem item) {
        // The refresh is deferred by SpeedLimits.normal() on the switch's queue, so it runs after
        // the bind returns.
        switchView.postDelayed(new DelayedSwitchRefreshTask(this), SpeedLimits.normal());
    }

    @OnCheckedChanged(R.id.right_switch)
    public void onSwtichChanged(){
        CommonPreferences settings = CommonPreferences.INSTANCE;
        // Only a real difference from the stored value counts, so setting the switch to the stored
        // value neither logs nor saves.
        boolean isChanged  = settings.getShortcutsNotificationFlashVibrate() != switchView.isChecked();

        if(isChanged){
            // The action starts before the new value is saved, and its getParameter negates the
            // stored flag. For example, with false stored and the switch turned on, it reports
            // true, the new state, provided it reads the flag before the save below.
            FlashNotiTouchAction flashNotiTouchAction = new FlashNotiTouchAction();
            flashNotiTouchAction.startAction(new Event(EventType.OnBtnClicked));
            settings.setShortcutsNotificationFlashVibrate(switchView.isChecked());
        }
    }

    @OnClick(R.id.preference_ongoing_type_flash_vibration)
    public void onSwitchClick(){
        // Flipping the switch raises its checked-change listener, and that leads to
        // onSwtichChanged, which logs and saves the new value.
        switchView.setChecked(!switchView.isChecked());
    }

    @OnClick({R.id.button_more, R.id.base_layout})
    public void onClickMoreButton() {
        ActionType.ShowOngoingShortcutSettingPage.getItem().startAction(new Event(EventType.OnBtnClicked, new ParamMap(getClass())));

        Bundle bundle = AnalyticsEvents.INSTANCE.getParam("Set_QuickBar_Edit_Clicked");
        app.welratia.SettingTabAnalytics analyticsAction = new app.welratia.SettingTabAnalytics(bundle);
        analyticsAction.startAction(new Event(EventType.OnBtnClicked));
    }

    @OnClick(R.id.button_oreo_channel_setting)
    public void onClickOreoChannelSetting(){
        // With app notifications turned off, the user goes to the app-level notification settings
        // instead of the channel page, and nothing else runs.
        if(!NotificationManagerCompat.from(context).areNotificationsEnabled()) {

            goNotificationSettingPage();
            return;
        }

        // When VersionChecks.isOverO() is false and notifications are on, the tap does nothing.
        if(VersionChecks.isOverO()) {
            NotificationChannelHelper.goNotificationChannelSettingPage(context, ItemCategory.QuickLaunchBar);
        }
    }

    public void goNotificationSettingPage(){
        Intent intent = new Intent();

        // This branch uses the standard EXTRA_APP_PACKAGE extra, the next one sends the same
        // action with app_package and app_uid extras, and the last one falls back to the app
        // details screen for this package URI.
        if(VersionChecks.isOverO()){
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else
        if(VersionChecks.isOverLollipop()){
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
        }

        // context comes from the root view and is not known to be an Activity, and starting an
        // activity from a non-Activity context requires this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context,intent);
    }

    @FirebaseEvent(label = "N204_GPush_Battery_B_View")
    public class FlashNotiTouchAction extends ActionItem {
        /**
         * Reports the touch as an on/off event built from Main, Flash_Noti and Touch, using the
         * inverse of the currently stored flag.
         */
        @Override
        public Bundle getParameter(Event event, Annotation params) {
            // Only the FirebaseEvent annotation yields parameters; any other gives null.
            if(params instanceof FirebaseEvent) {
                return AnalyticsEvents.INSTANCE.getParamOnOffPostfixName("Main",
                        "Flash_Noti", "Touch", !CommonPreferences.INSTANCE.getShortcutsNotificationFlashVibrate());
            }

            return null;
        }
    }

    // SafeDK-instrumented wrapper around Context.startActivity
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
    // A null intent is dropped after the log line, so no activity starts and no exception is
    // raised.
    if(intent == null) {
        return;
    }
    context.startActivity(intent);
}
}
