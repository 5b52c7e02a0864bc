package com.dorvira.alyac.ui.safecare;

import com.dorvira.alyac.ui.license.LicenseCheckDialog;

/** The account chosen for the purchase check: the check runs for it. */
public class PurchaseCheckSelectListener implements LicenseCheckDialog.SelectListener {
    private final AYSafeCarePurchaseActivity activity;

    public PurchaseCheckSelectListener(AYSafeCarePurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(String account) {
        new PurchaseCheckTask(activity).execute(account);
    }
}
