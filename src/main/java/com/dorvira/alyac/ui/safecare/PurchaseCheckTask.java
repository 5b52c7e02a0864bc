package com.dorvira.alyac.ui.safecare;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dorvira.alyac.R;
import com.dorvira.alyac.safecare.SafeCareHistoryClient;

import java.io.IOException;

/**
 * Asks the premium server for the SafeCare purchases of an account (empty: of this device). A
 * purchase found closes the purchase screen with RESULT_OK; otherwise the first purchase page
 * shows.
 */
public class PurchaseCheckTask extends AsyncTask<String, Void, Boolean> {
    private final AYSafeCarePurchaseActivity activity;

    public PurchaseCheckTask(AYSafeCarePurchaseActivity activity) {
        this.activity = activity;
    }

    /** True when a purchase was found, false when none, null when the server could not answer. */
    @Override
    protected Boolean doInBackground(String... accounts) {
        try {
            return !new SafeCareHistoryClient(activity.getApplicationContext()).requestHistory(accounts[0]).getItemListList().isEmpty();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(Boolean purchased) {
        if (activity.isFinishing()) {
            return;
        }
        if (Boolean.TRUE.equals(purchased)) {
            Toast.makeText(activity, R.string.safe_care_purchase_found, Toast.LENGTH_SHORT).show();
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            return;
        }
        Toast.makeText(activity, purchased == null ? R.string.safe_care_purchase_check_failed : R.string.safe_care_purchase_not_found, Toast.LENGTH_SHORT).show();
        ((SafeCarePurchaseFragment) activity.getContentFragment()).showPage(new SafeCarePurchaseStartFragment(), 0);
    }
}
