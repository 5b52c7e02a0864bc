/*
 * Intercepts a request to view or install an APK, scans the file in the background, and then
 * either hands it to an installer or reports the result without installing. onCreate checks the
 * intent and finds a readable local path. It tries a path extra, then a media-store column, then
 * copies the content into the cache. It then registers with EventBus and starts an ApkScanThread,
 * whose ApkScanResult arrives in finishTask on the main thread. A placeholder request from
 * InstallerManager.switchInstaller skips the scan and only posts InstallerSettings.
 */
package com.dorvira.alyac.virus_pre_install_scanner;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.safedk.android.utils.Logger;
import com.dorvira.alyac.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.encoding.StreamUtils;
import scan.AntiVirusOnAccessScanner;
import app.log.Logger2;
import task.Canceler;
import antivirus.scan4.ApkScanResult;
import antivirus.scan4.ApkScanThread;
import app.toast.ToastUtils;
import app.util4.BaseFileUtils;
import app.util4.PackageUtils;
import app.util4.StorageUtils;
import app.util4.VersionChecks;

public class APKInstaller extends AppCompatActivity {

    /**
     * Boolean intent extra. When true, the scan thread runs with deepScan on. It defaults to
     * false.
     */
    public static final String EXTRA_INCLUDE_CLOUD_SCAN = "EXTRA_INCLUDE_CLOUD_SCAN";
    public static final String EXTRA_MOBILE_NETWORK_ABLE = "EXTRA_MOBILE_NETWORK_ABLE";

    /**
     * The local APK that is scanned and later installed. onCreate sets it once the path is
     * resolved, before it checks that the file exists.
     */
    public File apkFile;
    /**
     * The intent that started this activity. launchInstaller reuses its action, type, data and
     * extras, and it is attached to posted InstallResults.
     */
    public Intent requestIntent;

    /**
     * Logs a fixed debug line and then starts the activity. A null intent is skipped without
     * error.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        context.startActivity(intent);
    }

    /**
     * Runs on the main thread because it shows toasts and starts activities. A null result falls
     * through to installing with no verdict.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishTask(ApkScanResult result) {
        if (result == null) {
            launchInstaller();
            return;
        }
        switch (result.result) {
            // Code 2 posts the result with the original request and finishes without starting any
            // installer.
            case 2: {
                InstallerManager.InstallResult installResult = new InstallerManager.InstallResult(result.result, result.apkFile, result.detectedItem);
                installResult.requestIntent = requestIntent;
                EventBus.getDefault().post(installResult);
                finish();
                break;
            }
            // Code 1 shows a toast naming the app. It uses the package label when the archive can
            // be parsed and the file name otherwise, then installation continues.
            case 1: {
                String label = result.apkFile.getName();
                PackageInfo info = PackageUtils.getPackageInfo(this, result.apkFile);
                if (info != null) {
                    label = PackageUtils.getLabel(this, info.applicationInfo, result.apkFile.getAbsolutePath());
                }

                ToastUtils.showToast(this, getString(R.string.anti_virus_toast_installed_whitelist, label));
                launchInstaller();
                break;
            }
            // Code 3 posts the result like code 2, but installation still proceeds.
            case 3: {
                InstallerManager.InstallResult installResult = new InstallerManager.InstallResult(result.result, result.apkFile, result.detectedItem);
                installResult.requestIntent = requestIntent;
                EventBus.getDefault().post(installResult);
                launchInstaller();
                break;
            }
            // Any other code shows a generic toast and still installs.
            default: {
                ToastUtils.showToast(this, R.string.anti_virus_toast_installed_unknown);
                launchInstaller();
                break;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        
        // Window features must be requested before the content view is set, so this call comes
        // before setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        // Only ACTION_VIEW or ACTION_INSTALL_PACKAGE with the APK MIME type (case-insensitive) and
        // a data URI are handled. Anything else finishes at once.
        if (TextUtils.isEmpty(action) || TextUtils.isEmpty(type)) {
            finish();
            return;
        }

        if (!Intent.ACTION_VIEW.equals(action) && !Intent.ACTION_INSTALL_PACKAGE.equals(action)) {
            finish();
            return;
        }

        if (!type.equalsIgnoreCase("application/vnd.android.package-archive")) {
            finish();
            return;
        }

        Uri uri = intent.getData();

        if (uri == null) {
            finish();
            return;
        }

        String currentApkPath = "";

        if ("content".equalsIgnoreCase(uri.getScheme())) {
            // A URI from this app's own provider whose path ends with the placeholder name is the
            // marker sent by InstallerManager.switchInstaller, not a real APK.
            if ("com.dorvira.alyac.provider".equalsIgnoreCase(uri.getAuthority()) && uri.getPath().endsWith(InstallerManager.EXTRA_DEFAULT_SETTING_PATH)) {
                currentApkPath = InstallerManager.EXTRA_DEFAULT_SETTING_PATH;
            } else {
                // The first choice is a caller-supplied absolute path. Paths that resolve inside
                // this app's own data directory are rejected and cleared.
                currentApkPath = intent.getStringExtra("AbsolutePath");
                if (!TextUtils.isEmpty(currentApkPath) && isInsideDataDir(currentApkPath)) {
                    currentApkPath = "";
                }
                if (TextUtils.isEmpty(currentApkPath)) {
                    Uri currentFileUri = intent.getData();
                    // The second choice is the media store DATA column. It is kept only if the
                    // column exists, the file exists, and it lies outside the data directory. Any
                    // query failure clears the path.
                    try (Cursor cursor = getContentResolver().query(currentFileUri, null, null, null, null)) {
                        if (cursor != null && cursor.moveToFirst()) {
                            int dataColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                            if(dataColumn != -1) {
                                currentApkPath = cursor.getString(dataColumn);

                                if (!BaseFileUtils.exist(currentApkPath) || isInsideDataDir(currentApkPath)) {
                                    currentApkPath = "";
                                }

                            }
                        }
                    } catch (Exception e) {
                        Logger2.exception(e);
                        currentApkPath = "";
                    }
                }

                // As a last resort, the content stream is copied into a randomly named cache file,
                // and that file's path is used.
                if(TextUtils.isEmpty(currentApkPath)) {
                    // import to local file & resolve absolute path.
                    currentApkPath = "";
                    Uri currentFileUri = intent.getData();
                    File tempFile = getRandomTempFile();

                    try (InputStream is = getContentResolver().openInputStream(currentFileUri);
                         OutputStream os = new FileOutputStream(tempFile)) {
                        if (is != null) {
                            StreamUtils.copy(is, os);
                        }
                        currentApkPath = tempFile.getAbsolutePath();
                    } catch (IOException e) {
                        Logger2.exception(e);
                        currentApkPath = "";
                    }
                }
            }
        } else {
            // For schemes other than content, the URI path is used directly, with the same
            // data-directory rejection.
            currentApkPath = uri.getPath();
            if (currentApkPath != null && isInsideDataDir(currentApkPath)) {
                currentApkPath = "";
            }
        }

        // For the placeholder path, this confirms to the user, notifies subscribers through
        // InstallerSettings, and returns RESULT_OK without scanning.
        if (InstallerManager.EXTRA_DEFAULT_SETTING_PATH.equals(currentApkPath)) {
            ToastUtils.showToast(this, R.string.installer_completed);
            EventBus.getDefault().post(new InstallerManager.InstallerSettings());
            setResult(RESULT_OK);
            finish();
            return;
        }

        // new File("") reports exists() as false, so every path cleared above ends in the
        // not-found branch below.
        apkFile = new File(currentApkPath);

        requestIntent = intent;

        if (!apkFile.exists()) {
            intent.toString();
            ToastUtils.showToast(this, R.string.cannot_found_file);
            finish();
            return;
        }

        //Register EventBus
        EventBus.getDefault().register(this);

        // EventBus registration happens only after the file is confirmed, so earlier exits never
        // receive scan results. Without storage permission, code 0 is posted and the activity
        // finishes with no scan and no installer.
        if (!StorageUtils.hasStoragePermission(this)) {
            EventBus.getDefault().post(new InstallerManager.InstallResult(0, apkFile, null));
            finish();
            return;
        }

        boolean includeCloudScan = intent.getBooleanExtra(EXTRA_INCLUDE_CLOUD_SCAN, false);
        intent.getBooleanExtra(EXTRA_MOBILE_NETWORK_ABLE, false);

        ((TextView) findViewById(R.id.text_view_content)).setText(getString(R.string.progressing_content, apkFile.getName()));

        // Configure and start the background scan; its result arrives through finishTask.
        Context applicationContext = getApplicationContext();
        ApkScanThread scanThread = new ApkScanThread();
        scanThread.scanner = new AntiVirusOnAccessScanner(applicationContext);
        scanThread.apkFile = apkFile;
        scanThread.cancelStatus = new Canceler();
        scanThread.deepScan = includeCloudScan;
        scanThread.start();
        
    }

    @Override
    public final void onDestroy() {

        // Pairs with the registration in onCreate, so a destroyed activity stops receiving scan
        // results.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    /**
     * Reissues the original request to a real installer. On N and later, an existing apkFile is
     * exposed through this app's FileProvider, so a copied cache file is what gets installed.
     * Otherwise the original data URI is passed on. Extras are copied unchanged.
     */
    public final void launchInstaller() {
        Intent intent = this.requestIntent;
        File file = this.apkFile;

        Intent newIntent = new Intent(intent.getAction());

        Uri contentUri;

        if (VersionChecks.isOverN() && file.exists()) {
            contentUri = FileProvider.getUriForFile(getApplicationContext(), "com.dorvira.alyac.provider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            contentUri = intent.getData();
        }
        newIntent.setDataAndType(contentUri, intent.getType());

        Bundle extras = intent.getExtras();
        if (extras != null) {
            newIntent.putExtras(extras);
        }

        // Looks for a platform package installer among the handlers. The first one in resolve
        // order is tried alone.
        List<ResolveInfo> resolveInfoList = getPackageManager().queryIntentActivities(newIntent, 0);

        String defaultInstallerPackage = "";

        if (resolveInfoList != null && !resolveInfoList.isEmpty()) {
            for (ResolveInfo resolveInfo : resolveInfoList) {
                if ("com.android.packageinstaller".equalsIgnoreCase(resolveInfo.activityInfo.packageName)) {
                    defaultInstallerPackage = "com.android.packageinstaller";
                    break;
                }

                if ("com.google.android.packageinstaller".equalsIgnoreCase(resolveInfo.activityInfo.packageName)) {
                    defaultInstallerPackage = "com.google.android.packageinstaller";
                    break;
                }
            }
        }

        if (!TextUtils.isEmpty(defaultInstallerPackage)) {
            newIntent.setPackage(defaultInstallerPackage);
            if (tryStartInstaller(newIntent)) {
                finish();
                return;
            }
        }

        // Fallback: each handler other than this app is tried in turn until one starts. Skipping
        // this package keeps the request from coming back to this activity. The activity finishes
        // whether or not any handler started.
        newIntent.setPackage(null);
        resolveInfoList = getPackageManager().queryIntentActivities(newIntent, 0);
        if (resolveInfoList != null && !resolveInfoList.isEmpty()) {
            String pkg = getPackageName();
            for (ResolveInfo resolveInfo : resolveInfoList) {
                newIntent.setPackage(resolveInfo.activityInfo.packageName);


                if (!pkg.equals(resolveInfo.activityInfo.packageName) && tryStartInstaller(newIntent))
                    break;
            }
        }

        finish();
    }

    public final boolean tryStartInstaller(Intent newIntent) {
        // On N and later the target package needs read access to the content URI. Without a fixed
        // package there is no one to grant it to.
        if (VersionChecks.isOverN() && !TextUtils.isEmpty(newIntent.getPackage())) {
            grantUriPermission(newIntent.getPackage(), newIntent.getData(), Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        // Any launch failure, such as no matching activity, returns false so launchInstaller moves
        // to the next candidate.
        try {
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, newIntent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
    
    /**
     * The name is a random integer from 0 to 4999999 inside the cache directory. A file with the
     * same name is truncated by the FileOutputStream that copies into it.
     */
    public File getRandomTempFile() {
        return new File(getCacheDir(), String.valueOf(new Random().nextInt(5000000)));
    }

    /**
     * Compares canonical paths, so symlinks and ".." segments are resolved first. The trailing
     * separator excludes siblings: with dataDir /data/data/pkg, /data/data/pkg2/a.apk does not
     * match, but /data/data/pkg/../pkg/a.apk does. If canonicalization fails, the path counts as
     * inside, so callers discard it.
     */
    private boolean isInsideDataDir(String path) {
        try {
            String base = new File(getApplicationInfo().dataDir).getCanonicalPath() + File.separator;
            return new File(path).getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            Logger2.exception(e);
            return true;
        }
    }
}
