/*
 * Runs one uninstall pass over a list of package names from the launching intent and reports which
 * ones were removed. onCreate builds an AppUninstaller with the requested type and starts it, with
 * itself as the AppRemoveListener. appRemove then fills successList, and appRemoverFinish turns
 * that list into the activity result, and into a ResultReceiver callback when one was supplied,
 * before closing.
 */
package com.dorvira.alyac.app_manage.module.uninstall;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import appremove.AppRemoveBackCallback;
import appremove.AppRemoveListener;
import app.resources4.ResourceLayoutIds;

public class AppRemoveActivity extends FragmentActivity implements AppRemoveListener {
    public static String REQUEST_LIST = "REQUEST_LIST";
    public static String KEY_RECEIVER = "KEY_RECEIVER";
    public static String RESULT_SUCCESS_STRING_ARRAY = "RESULT_SUCCESS_STRING_ARRAY";
    public static String UNINSTALLER_TYPE = "UNINSTALLER_TYPE";

    public final ArrayList successList = new ArrayList();
    public ArrayList requestList = new ArrayList();
    public AppUninstaller uninstaller = null;

    /**
     * Passing 0 for both animations closes the activity with no transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait (value 1) on every API level except 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(1);
        }

        setContentView(ResourceLayoutIds.app_remove_activity_layout);
        AppRemoveBackCallback callback = new AppRemoveBackCallback(this);
        getOnBackPressedDispatcher().addCallback(this, callback);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ArrayList arrayList = bundle.getStringArrayList(REQUEST_LIST);
            this.requestList = arrayList;
            if (arrayList != null) {
                AppUninstaller.UninstallType uninstallType = AppUninstaller.UninstallType.Remove;
                // The type defaults to Remove; a supplied UNINSTALLER_TYPE extra is cast straight
                // to UninstallType, so a value of another type throws ClassCastException.
                if (bundle.containsKey(UNINSTALLER_TYPE)) {
                    uninstallType = (AppUninstaller.UninstallType) bundle.get(UNINSTALLER_TYPE);
                }
                uninstaller = new AppUninstaller(getSupportFragmentManager(), uninstallType, requestList, this);
                uninstaller.startUninstaller();
                return;
            }
            // A bundle with no request list is handled like missing extras: a canceled result,
            // then close.
            setResult(0);
            finish();
            return;
        }
        setResult(0);
        finish();
    }

    @Override
    public void appRemoverFinish() {
        boolean z = false;
        uninstaller = null;
        // Only the counts are compared; for example, 3 requested and 2 removed gives
        // RESULT_CANCELED (0), while the 2 removed names are still returned.
        if (requestList != null && requestList.size() == successList.size()) {
            z = true;
        }

        Intent intent = new Intent();
        intent.putExtra(RESULT_SUCCESS_STRING_ARRAY, (String[]) successList.toArray(new String[successList.size()]));
        setResult(z ? -1 : 0, intent);

        Bundle extras = getIntent().getExtras();
        // The receiver is optional; when KEY_RECEIVER is present it gets the same result code and
        // success array as the activity result.
        if (extras != null && extras.containsKey(KEY_RECEIVER)) {
            ResultReceiver resultReceiver = (ResultReceiver) getIntent().getParcelableExtra(KEY_RECEIVER);
            Bundle bundle = new Bundle();
            bundle.putStringArray(RESULT_SUCCESS_STRING_ARRAY, (String[]) successList.toArray(new String[successList.size()]));
            resultReceiver.send(z ? -1 : 0, bundle);
        }

        finish();
    }

    @Override
    public void appRemove(String packageName, boolean result) {
        if (result) {
            successList.add(packageName);
        }
    }
}
