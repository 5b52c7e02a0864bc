/*
 * Opens a mail composer addressed to the support address from resources. The body lists device,
 * OS, app version, SDK level, push client id and any ad-free order numbers. doStartAction builds
 * the intent, prefers Gmail when it can resolve the intent, adds subject, body and task flags,
 * then starts it through a wrapper that drops a null intent. The Context it needs is injected in
 * the constructor through the app component, so it is set before any action runs.
 */
package app.action.items;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import analytics.ActionAnnotation;
import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.home.ComponentHolder;
import app.log.FileLogger;
import app.log.LogSink;
import app.log.Logger2;
import app.model.HtmlUtils;
import app.notify.InfoLogger;
import app.prefs.inapp.InAppPurchasePrefs;
import app.util4.BaseFileUtils;
import app.util4.PackageUtils;
import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.fcm.FcmPushManager;
import com.safedk.android.utils.Logger;
import intents.ActionType;

import java.io.File;
import java.util.ArrayList;

@ActionAnnotation
public class ContactUsAction extends SuggestionItem {
    /**
     * Set by the component injection in the constructor; every string lookup and the final
     * startActivity go through this field.
     */
    public Context context;

    public ContactUsAction() {
        // Injection must happen here, because doStartAction dereferences context without a null
        // check.
        ComponentHolder.Companion.getComponent().inject(this);
    }

    @Override
    public final boolean isSpecialItem() {
        return false;
    }

    @Override
    public void onEvent(Event event) {
    }

    @Override
    public final void doStartAction(Event event) {
        Intent intent;
        ArrayList<Uri> uris = new ArrayList<>();
        if (uris.isEmpty()) {
            // SENDTO with a bare mailto: URI limits resolution to mail clients; the recipient is
            // not in the URI but is added later through EXTRA_EMAIL.
            intent = new Intent("android.intent.action.SENDTO");
            intent.setData(Uri.parse("mailto:"));
        } else if (uris.size() == 1) {
            intent = new Intent("android.intent.action.SENDTO");
            intent.setData(Uri.parse("mailto:"));
            ArrayList<Uri> fileUris = new ArrayList<>();
            LogSink logger = Logger2.getInstance();
            if (logger != null && (logger instanceof InfoLogger)) {
                String workingPath = ((FileLogger) logger).getFolderPath();
                if (BaseFileUtils.exist(workingPath)) {
                    File root = new File(workingPath);
                    File[] files = root.listFiles();
                    if (!(files == null || files.length == 0)) {
                        String fileName = ((FileLogger) logger).getFileName();
                        for (File f : files) {
                            if (!f.isDirectory() && f.getName().endsWith(".log") && f.getName().startsWith(fileName)) {
                                fileUris.add(Uri.fromFile(f));
                            }
                        }
                    }
                }
            }
            intent.putExtra("android.intent.extra.STREAM", fileUris.get(0));
        } else {
            intent = new Intent("android.intent.action.SEND_MULTIPLE");
            intent.setType("text/plain");
            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
        }
        // The recipient array holds exactly one address, read from a string resource.
        intent.putExtra("android.intent.extra.EMAIL", new String[]{this.context.getString(R.string.contact_us_email_address)});
        // prefer Gmail when it can handle the intent
        if (PackageUtils.isInstalledActivities(this.context, "com.google.android.gm")) {
            intent.setPackage("com.google.android.gm");
            PackageManager pm = this.context.getPackageManager();
            if (intent.resolveActivity(pm) == null) {
                // Clearing the package brings back ordinary resolution, so any mail app can take
                // the intent when the Gmail-targeted form finds no activity.
                intent.setPackage(null);
            }
        }
        intent.putExtra("android.intent.extra.SUBJECT", this.context.getString(R.string.contact_us_email_title));
        // NEW_TASK lets startActivity succeed when the injected context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Each line is a resource label, a space, the value, then a newline, so the body reads as
        // label/value rows.
        StringBuilder contactUsStr = new StringBuilder();
        contactUsStr.append(this.context.getString(R.string.contact_us_content)).append("\n");
        contactUsStr.append(this.context.getString(R.string.contact_us_system_info_content)).append("\n");
        contactUsStr.append(this.context.getString(R.string.contact_us_system_info_manufacturer)).append(" ").append(Build.MANUFACTURER).append("\n");
        contactUsStr.append(this.context.getString(R.string.contact_us_system_info_model)).append(" ").append(Build.MODEL).append("\n");
        contactUsStr.append(this.context.getString(R.string.contact_us_system_info_os_version)).append(" ").append(Build.VERSION.RELEASE).append("\n");
        contactUsStr.append(this.context.getString(R.string.contact_us_system_info_app_version)).append(" ").append(app.security3.PackageUtils.getVersionName(this.context)).append("\n");
        contactUsStr.append(this.context.getString(R.string.contact_us_sdk_version)).append(" ").append(Build.VERSION.SDK_INT).append("\n");
        contactUsStr.append(this.context.getString(R.string.contact_us_user_info)).append(" ").append(FcmPushManager.INSTANCE.getClientId()).append("\n");
        InAppPurchasePrefs inAppPurchasePrefs = InAppPurchasePrefs.INSTANCE;
        // The two purchase checks are independent, so the body can carry none, one or both
        // order-number lines.
        if (inAppPurchasePrefs.getInAppAdFreePurchase()) {
            contactUsStr.append(this.context.getString(R.string.ad_free_order_info)).append(" ").append(inAppPurchasePrefs.getInAppAdFreeOrderNumber()).append("\n");
        }
        if (inAppPurchasePrefs.getAdFreeAlyacPurchase()) {
            contactUsStr.append(this.context.getString(R.string.alyac_ad_free_order_info)).append(" ").append(inAppPurchasePrefs.getAdFreeAlyacOrderNumber()).append("\n");
        }
        contactUsStr.append(this.context.getString(R.string.contact_us_system_info_divider)).append("\n\n\n");
        // The whole body is passed through HtmlUtils.fromHtml before it goes into EXTRA_TEXT,
        // rather than being sent as a plain string.
        intent.putExtra("android.intent.extra.TEXT", HtmlUtils.fromHtml(contactUsStr.toString()));
        try {
            // If no app can handle the intent, the ActivityNotFoundException is swallowed below
            // and the action does nothing visible.
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this.context, intent);
        } catch (ActivityNotFoundException e) {
        }
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowContactUs;
    }

    /**
     * Logs the call, returns without starting anything when intent is null, and otherwise calls
     * startActivity without catching, so failures reach the caller's catch.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context2, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context2.startActivity(intent);
    }
}
