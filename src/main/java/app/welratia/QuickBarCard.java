/*
 * Home card for the ongoing quick launch bar, holding the flash-vibration switch, the edit and
 * notification-setting buttons and the shortcut buttons. initRootView caches views, wires the
 * click listeners and syncs the switch from CommonPreferences. Each onBind schedules, after a
 * delay, a ShortcutTaskRunner that refreshes row visibility and the shortcut buttons' icons and
 * labels. Other helpers fire actions or analytics events, or open this app's notification
 * settings.
 */
package app.welratia;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import app.actions.ActionItem;
import app.actions.SuggestionItem;
import app.event.EventType;
import app.event.ParamMap;
import app.ongoing.shortcut.OngoingQuickMenuItem;
import app.prefs.CommonPreferences;
import app.util4.VersionChecks;

import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.ButtonTypefaceTextView;
import com.dorvira.alyac.ui.custom_views.SwitchCompatEx;
import com.safedk.android.utils.Logger;

import intents.ActionType;

import java.lang.annotation.Annotation;

import app.core.SpeedLimits;

public class QuickBarCard implements HomeCardView {

    public Context context;
    public final OngoingQuickMenuItem shortcutRegistry = new OngoingQuickMenuItem();

    public View rootView;
    public View baseLayout;
    public SwitchCompatEx flashSwitch;
    public View flashVibrationRow;
    public ButtonTypefaceTextView oreoSettingButton;

    /**
     * Builds the on/off parameters for the flash-vibration toggle event; any annotation other than
     * FirebaseEvent gets null. It sends the negation of the stored preference, which equals the
     * new switch state only while the preference still holds the old value, so
     * ShortcutSwitchListener logs before it saves.
     */
    @FirebaseEvent(label = "N204_GPush_Battery_B_View")
    public class FlashNotiParamProvider extends ActionItem {

        @Override
        public Bundle getParameter(Event event, Annotation annotation) {
            if (annotation instanceof FirebaseEvent) {
                return AnalyticsEvents.INSTANCE.getParamOnOffPostfixName("Main", "Flash_Noti", "Touch", !CommonPreferences.INSTANCE.getShortcutsNotificationFlashVibrate());
            } else {
                return null;
            }
        }
    }

    public void goNotificationSettingPage() {
        Intent intent = new Intent();
        // Picks the intent by API level. From Oreo on it opens the app notification settings with
        // the standard package extra; from Lollipop it uses the same action with package and uid
        // extras; before that it opens this app's details page through a package URI.
        if (VersionChecks.isOverO()) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());

        } else if (VersionChecks.isOverLollipop()) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);

        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
        }

        // Needed so the launch also works when the context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(context, intent);
    }

    public final void openQuickBarEdit() {
        // Opens the shortcut settings page first, then logs the edit click through
        // SettingTabAnalytics.
        ActionType.ShowOngoingShortcutSettingPage.getItem().startAction(new Event(EventType.OnBtnClicked, new ParamMap(this.getClass())));
        Bundle eventParam = AnalyticsEvents.INSTANCE.getParam("Set_QuickBar_Edit_Clicked");
        SettingTabAnalytics settingTabAnalytics = new SettingTabAnalytics(eventParam);
        settingTabAnalytics.startAction(new Event(EventType.OnBtnClicked));
    }

    @Override
    public void initRootView(View rootView) {
        this.rootView = rootView;
        context = rootView.getContext();
        flashSwitch = (SwitchCompatEx) rootView.findViewById(R.id.right_switch);
        baseLayout = rootView.findViewById(R.id.base_layout);
        flashVibrationRow = rootView.findViewById(R.id.preference_ongoing_type_flash_vibration);
        oreoSettingButton = (ButtonTypefaceTextView) rootView.findViewById(R.id.button_oreo_channel_setting);

        baseLayout.setOnClickListener(new ItemClickListener(this));
        rootView.findViewById(R.id.button_more).setOnClickListener(new ItemActionClickListener(this));
        rootView.findViewById(R.id.preference_ongoing_type_flash_vibration).setOnClickListener(new SwitchToggleClickListener(this));
        rootView.findViewById(R.id.button_oreo_channel_setting).setOnClickListener(new NotificationSettingClickListener(this));

        // The stored value is applied before the change listener is attached, so this initial sync
        // does not trigger that listener.
        flashSwitch.setCheckedEx(CommonPreferences.INSTANCE.getShortcutsNotificationFlashVibrate());
        flashSwitch.setOnCheckedChangeListener(new ShortcutSwitchListener(this));
    }

    @Override
    public void onBind(SuggestionItem item) {
        // The item is ignored; the refresh is posted on the switch after the SpeedLimits.normal()
        // delay and runs on the main thread.
        flashSwitch.postDelayed(new ShortcutTaskRunner(this), SpeedLimits.normal());
    }

    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is dropped without launching anything.
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
