/*
 * Reads a force-update JSON entry from remote config. When its versionCode is above the installed
 * one, the task stores versionName and improvement in AppSettings and may request an APP_UPDATE
 * notification. Stored values are cleared first, so an empty entry, a version that isn't newer or
 * a JSON error leaves them empty. It returns false only on a JSONException, which covers both
 * malformed JSON and a missing key.
 */
package app.dbupdate;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.core2.AppConfig;
import app.log.Logger2;
import app.notification3.PromotedIssueNotifier;
import app.prefs.AppSettings;
import app.scan3.EventType;
import app.util4.PackageUtils;
import updatebase.AppUpdaterBase;

import org.json.JSONException;
import org.json.JSONObject;

public class ForceUpdateAlertTask extends AppUpdaterBase {

    public static final String ACTION = "ACTION_UPDATE_FORCE_UPDATE_ALERT";

    public ForceUpdateAlertTask(Context context) {
        super(context);
    }

    @Override
    public boolean update(Intent intent) {
        AppSettings appSettings = AppSettings.INSTANCE;
        // Clearing first ensures values from an earlier alert don't survive an empty, older or
        // failed check.
        appSettings.setProductUpdateVersion("");
        appSettings.setProductUpdateImprovements("");
        try {
            AppConfig remoteConfigManager = AppConfig.INSTANCE;
            String forceUpdate = remoteConfigManager.getForceUpdate();
            if (!forceUpdate.isEmpty()) {
                JSONObject jObj = new JSONObject(forceUpdate);

                int newVersionCode = jObj.getInt("versionCode");
                int oldVersionCode = PackageUtils.getPackageVersionCode(context, context.getPackageName());
                // Example: installed 120 and remote 121 stores the values and may notify. Remote
                // 120 does nothing.
                if (oldVersionCode < newVersionCode) {

                    String versionName = jObj.getString("versionName");
                    String improvements = jObj.getString("improvement");
                    appSettings.setProductUpdateVersion(versionName);
                    appSettings.setProductUpdateImprovements(improvements);

                    // The notification is requested only when the stored improvement text is
                    // non-empty, so a version bump with blank improvements stays silent.
                    if (!TextUtils.isEmpty(appSettings.getProductUpdateImprovements())) {
                        PromotedIssueNotifier.INSTANCE.requestNotifyNotification(EventType.APP_UPDATE);
                    }
                }
            }
            return true;
        } catch (JSONException e) {
            Logger2.exception(e);
        }

        return false;
    }
}
