/*
 * Base for settings rows whose effect depends on notification permission. doStartAction checks the
 * app-wide switch first and shows a dialog leading to the app's notification settings. If that
 * switch is on and VersionChecks.isOverO() holds, it checks the item's channel and shows a channel
 * dialog. Subclasses supply the stored on/off value through isEnabledState and may change the
 * channel and dialog texts. getUiState requires both the stored value and isNotificationEnabled.
 * The context field must be set by injection before any method is used.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationManagerCompat;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.safedk.android.utils.Logger;

import java.util.EnumSet;

import analytics.FirebaseEvent;
import app.actions.CallbackItem;
import app.actions.UiState;
import app.analytics2.NotificationChannelHelper;
import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.home.ComponentHolder;
import app.model.HtmlUtils;
import app.notification.channel.ItemCategory;
import app.util4.VersionChecks;

/*
 * '설정' 버튼
 */
@FirebaseEvent(label = "N204_GPush_Battery_B_View")
public abstract class NotificationPermissionItem extends CallbackItem {
    {
        // Instance initializer: it runs before any constructor body, so the context is set once
        // construction finishes.
        ComponentHolder.Companion.getComponent().inject(this);
    }
    /**
     * Set by the members injector; every method below reads it.
     */
    public Context context;

    public abstract boolean isEnabledState();
    /**
     * Default channel for subclasses that do not override it.
     */
    public ItemCategory getNotificationChannel() {
        return ItemCategory.OptimizationDeviceStateDiagnosisRecommend;
    }
    @Override
    public void doStartAction(Event event) {

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // The app-wide switch is checked first; when it is off, the channel dialog branch is
        // skipped.
        if(!notificationManager.areNotificationsEnabled()) {
            ParamMap params = new ParamMap(this.getClass());
            params.put(ParamKey.DialogId, DialogType.CUSTOM_MESSAGE_DIALOG);
            params.put(ParamKey.CustomDialogMessageResID, R.string.notification_setting_permission_content);
            params.put(ParamKey.CustomDialogPositiveButtonResID, R.string.label_enabled);
            GoNotificationSettingDialogListener dialogListener = new GoNotificationSettingDialogListener(this);
            Event dialogEvent = new Event(EventType.OnBtnClicked, params);
            dialogListener.startAction(dialogEvent);
        }else {
            // Shows the channel dialog if the channel is disabled. For the marketing item it
            // always shows it, even with the channel enabled.
            if(VersionChecks.isOverO() && (!NotificationChannelHelper.isEnabledChannel(context, getNotificationChannel().getId()) || isMarketingItem())) {
                ParamMap params = new ParamMap(this.getClass());
                params.put(ParamKey.DialogId, DialogType.CUSTOM_MESSAGE_DIALOG);
                // The title is added only when it is non-empty; the default "" leaves it out.
                if(getDialogTitle() != null && !TextUtils.isEmpty(getDialogTitle())) {
                    params.put(ParamKey.CustomDialogTitle, getDialogTitle());
                }
                params.put(ParamKey.CustomDialogMessage, getPermissionContent());
                params.put(ParamKey.CustomDialogPositiveButtonResID, getPositiveButtonResId());
                NotificationChannelSettingDialogListener dialogListener = new NotificationChannelSettingDialogListener(this);
                Event dialogEvent = new Event(EventType.OnBtnClicked, params);
                dialogListener.startAction(dialogEvent);
            }
        }
        // Runs on every path, including when no dialog is shown, so subclasses that update their
        // values before calling this get a redraw.
        notifyUiStateChanged();
    }
    public boolean isMarketingItem() {
        return this instanceof MarketingNoticeItem;
    }
    /**
     * Below the isOverO() check, the channel is treated as enabled and only the app-wide switch
     * decides.
     */
    public final boolean isNotificationEnabled() {
        boolean isEnabledChannel = VersionChecks.isOverO() ? NotificationChannelHelper.isEnabledChannel(context, getNotificationChannel().getId()) : true;
        return isEnabledChannel && NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public Spanned getPermissionContent() {
        // The channel's display name is put into the format string's placeholder before HTML
        // parsing.
        String format = String.format(context.getString(R.string.notification_channel_permission_content), getNotificationChannel().getName(context));
        return HtmlUtils.fromHtml(format);
    }

    public int getPositiveButtonResId() {
        return R.string.label_enabled;
    }
    /**
     * Empty means no title; see the check in doStartAction.
     */
    public String getDialogTitle() {
        return "";
    }

    @Override
    public EnumSet<UiState> getUiState() {
        // Both checks must hold; for example, a stored value of true with the channel disabled
        // gives an empty set.
        if(isEnabledState() && this.isNotificationEnabled()){
            return EnumSet.of(UiState.Selected);
        }

        return EnumSet.noneOf(UiState.class);
    }


    public void goNotificationSettingPage() {
        Intent intent = new Intent();
        // Newer branch passes the package via the standard extra; the middle branch uses the
        // app_package and app_uid keys; the oldest opens the app's details screen through a
        // package: URI.
        if(VersionChecks.isOverO()){
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else if(VersionChecks.isOverLollipop()){
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);

            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);

            intent.setData(Uri.parse("package:" + context.getPackageName()));
        }

        // Needed because the context may not be an Activity, and starting an activity from a
        // non-Activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityWithLog(context, intent);
    }

    /**
     * Annotated as needing API O; the shown caller reaches it only through the dialog created in
     * the isOverO() branch.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void goNotificationChannelSettingPage(ItemCategory itemCategory) {
        NotificationChannelHelper.goNotificationChannelSettingPage(context, itemCategory);
    }

    // Logs the call, then starts the activity unless the intent is null.
    public static void startActivityWithLog(Context context, Intent intent){
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null){ return; }
        context.startActivity(intent);
    }
}
