/*
 * Quick launch bar notification toggle. Below Android O, a tap while notifications are allowed
 * flips the stored shortcut flag and posts or cancels the ongoing notification through
 * PromotedIssueNotifier. When switching off under the version and device checks below, it also
 * schedules a question dialog after a short delay. On O and later the tap only reaches the parent
 * action, and the UI state comes from the QuickLaunchBar channel and the app-wide notification
 * setting instead of the stored flag.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.core.app.NotificationManagerCompat;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import app.actions.ItemProvider;
import app.actions.UiState;
import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import app.notification.channel.ItemCategory;
import app.home.ComponentHolder;
import app.dialog3.DialogType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.analytics2.NotificationChannelHelper;
import app.scan3.ButtonUpdateType;
import app.scan3.EventType;
import app.notification3.PromotedIssueNotifier;
import app.prefs.CommonPreferences;
import app.dialog.action.BaseRequestDialog;
import app.core.SpeedLimits;
import app.util4.VersionChecks;

import java.lang.annotation.Annotation;
import java.util.EnumSet;
import java.util.List;

@FirebaseEvent(label = "N204_GPush_Battery_B_View")
public class OnGoingShortcutSetting extends NotificationPermissionItem {
    /**
     * Filled by injection in the constructor; used for package queries, dialog strings and channel
     * checks, so it must be set before doStartAction or getUiState run.
     */
    public Context context3;

    public OnGoingShortcutSetting() {
        ComponentHolder.Companion.getComponent().inject(this);
    }

    @Override
    public final boolean isMarketingItem() {
        return true;
    }

    @Override
    public final ItemCategory getNotificationChannel() {
        return ItemCategory.QuickLaunchBar;
    }

    @Override
    public final boolean isEnabledState() {
        return CommonPreferences.INSTANCE.getShortcutsNotification();
    }

    @Override
    public final void doStartAction(Event event) {
        if (!VersionChecks.isOverO() && isNotificationEnabled()) {
            // isChecked is the state being switched to, captured before the flag is written
            // further down.
            boolean isChecked = !CommonPreferences.INSTANCE.getShortcutsNotification();
            final boolean isQuestionStart;
            boolean isSamsung = false;
            // The question dialog is only considered when the flag is currently on, that is, when
            // switching off.
            if (CommonPreferences.INSTANCE.getShortcutsNotification()) {
                // On Marshmallow and later the dialog is always chosen; before that, only for the
                // matching brand on Lollipop MR1 or later, and only if some activity resolves the
                // intent action.
                if (VersionChecks.isOverMashmallow()) {
                    isSamsung = true;
                } else if (Build.BRAND.equalsIgnoreCase("samsung")) {
                    if (VersionChecks.isOverLollipopMR1()) {
                        Intent action = new Intent("com.samsung.android.sm.ACTION_BATTERY_USAGE_ALERTS");

                        List<ResolveInfo> list = context3.getPackageManager().queryIntentActivities(action, 0);

                        // A null or empty result means no activity handles the action, so no
                        // dialog is shown.
                        if (list != null && !list.isEmpty()) {
                            isSamsung = true;
                        }
                    }
                }
            }

            isQuestionStart = isSamsung;

            ParamMap params = new ParamMap(getClass());

            if (isQuestionStart) {
                params.put(ParamKey.DialogId, DialogType.CUSTOM_NOTITLE_MESSAGE_DIALOG);
                params.put(ParamKey.CustomDialogMessage, context3.getString(R.string.preference_dialog_message_ongoing));
                params.put(ParamKey.CustomDialogNegativeButton, context3.getString(R.string.preference_dialog_negative_ongoing));
                params.put(ParamKey.CustomDialogPositiveButton, context3.getString(R.string.preference_dialog_positive_ongoing));

                BaseRequestDialog dialogListener = new OnGoingShortcutDialogListener(this);

                // new Handler() binds to the calling thread's Looper, so this must run on a thread
                // that has one; the SpeedLimits.fast() delay lets the toggle and notification
                // update below finish before the dialog starts.
                Handler handler = new Handler();
                handler.postDelayed(new DelayedDialogRunnable(dialogListener, params), SpeedLimits.fast());
            }

            // A fresh map is used for the notification request so the dialog params already handed
            // to the runnable are not changed.
            params = new ParamMap(getClass());

            params.put(ParamKey.NotificationContentType, ButtonUpdateType.AllButtonsUpdate);

            // The flag is written before the notify or cancel request and before
            // notifyUiStateChanged.
            CommonPreferences.INSTANCE.setShortcutsNotification(isChecked);

            if (isChecked) {
                PromotedIssueNotifier.INSTANCE.requestNotifyNotification(EventType.ONGOING_SHORTCUT, params);
            } else {
                PromotedIssueNotifier.INSTANCE.requestCancelNotification(EventType.ONGOING_SHORTCUT);
            }

            notifyUiStateChanged();
        }

        super.doStartAction(event);
    }

    @Override
    public ItemProvider getItemType() {
        return ActionRegistry.OnGoingShortCutSetting;
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        if (annotation instanceof FirebaseEvent) {
            // The on/off argument is the negation of the stored shortcut flag.
            return AnalyticsEvents.INSTANCE.getParamOnOffPostfixName("Main", "Ongoing", "Touch", !CommonPreferences.INSTANCE.getShortcutsNotification());
        }
        return null;
    }

    @Override
    public EnumSet<UiState> getUiState() {
        // On O and later the row stays expanded even when off, and it is selected only if both the
        // channel and app notifications are enabled; below O, the stored flag and permission
        // decide, and the empty set is returned when either is off.
        if (VersionChecks.isOverO()) {
            if ((NotificationChannelHelper.isEnabledChannel(context3, ItemCategory.QuickLaunchBar.getId()) &&
                    NotificationManagerCompat.from(context3).areNotificationsEnabled())) {
                return EnumSet.of(UiState.Selected, UiState.Expanded);
            }
            return EnumSet.of(UiState.Expanded);

        } else if (CommonPreferences.INSTANCE.getShortcutsNotification() && isNotificationEnabled()) {
            return EnumSet.of(UiState.Selected, UiState.Expanded);
        } else {
            return EnumSet.noneOf(UiState.class);
        }
    }
}
