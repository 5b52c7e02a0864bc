package com.dorvira.alyac.ui.safecare;

import android.content.DialogInterface;

/** No account chosen for the purchase check: the purchase screen closes. */
public class PurchaseCheckCancelListener implements DialogInterface.OnCancelListener {
    private final AYSafeCarePurchaseActivity activity;

    public PurchaseCheckCancelListener(AYSafeCarePurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
