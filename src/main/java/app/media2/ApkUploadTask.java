package app.media2;

import android.Manifest;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.bd.android.shared.BDUtils;
import com.bd.android.shared.cloudcom.BdMelnoRexResponse;
import com.bd.android.shared.cloudcom.KatastifFileUploader;
import com.lantavia.scanner.ScanController;
import com.lantavia.scanner.Utils;
import com.lantavia.scanner.katastif.DBKatastifAdapter;
import com.lantavia.scanner.katastif.UploadData;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Works through the upload queue in katastifDb once. Entries are removed only after a confirmed
 * upload or when their file cannot be read; every other outcome leaves them queued.
 */
public final class ApkUploadTask extends AsyncTask<Void, Void, Void> {

    public final ScanController scanner;

    public ApkUploadTask(ScanController scanner) {
        this.scanner = scanner;
    }

    @Override
    public final Void doInBackground(Void... params) {

        BDUtils.logDebugDebug("KATASTIF", "<<<< UploadTask doInBackground ENTERED>>>>");

        ScanController scannerPr = scanner;
        ArrayList<UploadData> list = scanner.katastifDb.getAllPackages();
        if (list != null) {
            BDUtils.logDebugDebug("KATASTIF", "<<<< UploadTask list size " + list.size() + " >>>>");
        }

        DBKatastifAdapter mDbAdaptor = scanner.katastifDb;
        File file;
        JSONObject additionalInfoObj;
        BdMelnoRexResponse response;
        if (list != null && !list.isEmpty()) {
            Context context = scannerPr.context;
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                UploadData data = (UploadData) iterator.next();
                // File entries need storage permission. Without it, the permission event is
                // broadcast once per such entry and the entry stays queued.
                if (data.getIsFile() == 1 && !Utils.hasStoragePermission(context)) {
                    BDUtils.Permissions.broadcastEvent(context, Manifest.permission.READ_EXTERNAL_STORAGE, false, null);
                    continue;
                }

                additionalInfoObj = new JSONObject();

                if (!TextUtils.isEmpty(data.getBundleId())) {
                    try {
                        additionalInfoObj.put("bundle_id", data.getBundleId());
                    } catch (JSONException ignored) {
                    }
                }

                String path = data.getPkgname();

                // An entry that is not a file and has no absolute path is a package name, so its
                // APK path is looked up. If that lookup gives null, the entry is skipped and stays
                // queued.
                if (data.getIsFile() == 0 && !path.startsWith("/")) {
                    path = Utils.getApkPathFromPackageName(context, data.getPkgname());
                }

                if (path == null) {
                    continue;
                }

                file = new File(path);

                if (file.exists() && file.canRead()) {

                    if (BDUtils.isVerboseLoggingEnabled()) {
                        // The delta is measured against 104857600 bytes (100 × 1024 × 1024). It is
                        // only logged.
                        BDUtils.logDebugDebug("KATASTIF", "++++UploadTask file upload : size delta: " + (104857600L - file.length()) + " ISFILE =  " + data.getIsFile() + " PKG NAME: " + data.getPkgname());
                    }

                    // This check runs only for readable files, so unreadable entries are still
                    // purged while on mobile data. Once conditions fail, the whole loop stops and
                    // the remaining entries wait for a later run.
                    if (!Utils.isNetworkNotMetered(context) ||
                            !Utils.isBatteryCharged(context)) {
                        break;
                    }

                    response = KatastifFileUploader.INSTANCE.upload("apk-reaper", additionalInfoObj, file, scannerPr.settings.jsonSettings);

                    // An HTTP 200 that carries an error body counts as success only when its data
                    // is "file_exists". Any other error keeps the entry.
                    if (response != null && response.getHttpResponseCode() == HttpURLConnection.HTTP_OK) {

                        JSONObject apkAlreadyUploadedResp = response.getErrorResponse();
                        if (apkAlreadyUploadedResp == null) {
                            mDbAdaptor.deletePackage(data.getPkgname());
                            if (BDUtils.isVerboseLoggingEnabled()) {
                                BDUtils.logDebugDebug("KATASTIF", "UploadTask file upload COMPLETED: ISFILE =  " + data.getIsFile() + " PKG NAME: " + data.getPkgname());
                            }
                        } else {
                            String data2 = apkAlreadyUploadedResp.optString("data");
                            if (data2 != null && data2.equals("file_exists")) {
                                mDbAdaptor.deletePackage(data.getPkgname());
                                if (BDUtils.isVerboseLoggingEnabled()) {
                                    BDUtils.logDebugDebug("KATASTIF", "UploadTask file already EXISTS: ISFILE =  " + data.getIsFile() + " PKG NAME: " + data.getPkgname());
                                }
                            }
                        }
                        continue;
                    }
                    // Upload failed: the entry stays in the database
                    continue;
                }

                // File cannot be accessed remove it from DB
                mDbAdaptor.deletePackage(data.getPkgname());

                if (BDUtils.isVerboseLoggingEnabled()) {
                    BDUtils.logDebugDebug("KATASTIF", "UploadTask delete from DB - cannot access file: ISFILE =  " + data.getIsFile() + " PKG NAME: " + data.getPkgname());
                }
            }
        }

        // Fetch the DB count only when verbose mode log is on
        if (BDUtils.isVerboseLoggingEnabled()) {
            // The count query costs a database read, so it runs only for this log line.
            int count = mDbAdaptor.countPackages();
            BDUtils.logDebugDebug("KATASTIF", " <<< UPLOAD TASK FINISHED LOCAL DATABASE REMAINING: " + count + " >>>");
        }

        return null;
    }

}
