/*
 * Shows the app update alarm dialog and, on confirmation, sends the user to an app store listing.
 * doStartAction accepts only OnBackgroundAlarm and OnBtnClicked events. It adds this sender, the
 * dialog id, the current-activity flag and the update version and improvements from AppSettings to
 * the event's own ParamMap, then posts it to the dialog center. onClickPositiveButton builds one
 * ACTION_VIEW intent and retargets it step by step: first the store chosen by AppUpdateChecker,
 * then the market details URI, and finally a web page.
 */
package app.dialog.action;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import app.actions.ItemProvider;
import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.notify.AppUpdateChecker;
import app.prefs.AppSettings;
import app.util4.PackageUtils;
import event.bus.EventBuses;
import event.bus.EventTarget;
import intents.ActionType;

public class AppUpdateAlarmDialogItem extends BaseDialogHandler {

    @Override
    public final void doStartAction(Event event) {

        EventType eventType = event.type;

        if(eventType != EventType.OnBackgroundAlarm && eventType != EventType.OnBtnClicked) {
            return;
        }

        // The caller's ParamMap is modified in place, so these keys stay on the event after this
        // call.
        event.params.setSender(this.getClass());
        event.params.put(ParamKey.DialogId, DialogType.APP_UPDATE_ALARM_DIALOG);
        event.params.put(ParamKey.DialogShowInCurrentActivity, true);
        event.params.put(ParamKey.ProductUpdateAppVersion, AppSettings.INSTANCE.getProductUpdateVersion());
        event.params.put(ParamKey.ProductUpdateAppImprovements, AppSettings.INSTANCE.getProductUpdateImprovements());
        EventBuses.postTo(EventType.RequestDialog, event.params, EventTarget.toDialogCenter);
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowAppUpdateAlarmDialog;
    }

    @Override
    public void onClickNeturalButton(Event event) {

    }

    @Override
    public void onClickNegativeButton(Event event) {

    }

    @Override
    public void onClickPositiveButton(Event event) {
        Context context = MainApplication.getInstance();
        Intent appLaunchIntent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because the intent is started from the application context, not from
        // an activity.
        appLaunchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        AppUpdateChecker.AppStoreType storeType = AppUpdateChecker.getAppStoreType();
        // Holds the latest isLaunchAble result; nothing is started until the try block, so false
        // here only means the next fallback is tried.
        boolean storeLaunched = false;

        if (storeType == AppUpdateChecker.AppStoreType.ONE) {
            appLaunchIntent.setData(Uri.parse(context.getString(R.string.alyac_onestore_scheme_url)));
            storeLaunched = PackageUtils.isLaunchAble(context, appLaunchIntent);

            // If the scheme URL is not launchable, the shorter URL is tried on the same intent.
            if (!storeLaunched) {
                appLaunchIntent.setData(Uri.parse(context.getString(R.string.alyac_onestore_shorten_url)));
                storeLaunched = PackageUtils.isLaunchAble(context, appLaunchIntent);
            }
        } else if (storeType == AppUpdateChecker.AppStoreType.SAMSUNG) {
            appLaunchIntent.setData(Uri.parse("samsungapps://ProductDetail/" + context.getPackageName()));
            appLaunchIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            storeLaunched = PackageUtils.isLaunchAble(context, appLaunchIntent);

            if (!storeLaunched) {
                // Resets the flags to drop FLAG_INCLUDE_STOPPED_PACKAGES before falling back to
                // the market URI.
                appLaunchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
        }

        // Also reached when the store type matches neither branch above.
        if (!storeLaunched) {
            appLaunchIntent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
            appLaunchIntent.setPackage("com.android.vending");

            // The intent is first pinned to the com.android.vending package; if that is not
            // launchable, clearing the package lets any handler of the market URI open it.
            if (!PackageUtils.isLaunchAble(context, appLaunchIntent)) {
                appLaunchIntent.setPackage(null);
            }
        }

        try {
            context.startActivity(appLaunchIntent);
        } catch (ActivityNotFoundException e) {
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
            webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(webIntent);
        }
    }

    @Override
    public void onDismiss(Event event) {
        super.onDismiss(event);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
    }
}
