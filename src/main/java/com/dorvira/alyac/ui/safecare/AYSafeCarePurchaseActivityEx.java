/*
 * Purchase screen that uses SafeCarePurchaseFragmentEx as content and runs the purchase check in a
 * market-specific way.
 */
package com.dorvira.alyac.ui.safecare;

import android.app.Dialog;

import app.license4.MarketHelper;

import com.dorvira.alyac.common.R;
import com.dorvira.alyac.ui.license.LicenseCheckDialog;

public class AYSafeCarePurchaseActivityEx extends AYSafeCarePurchaseActivity
{
    @Override
    protected final Class<? extends SafeCarePurchaseFragment> getContentClass() {
        return SafeCarePurchaseFragmentEx.class;
    }

    @Override
    protected final void runPurchaseCheck() {
        // On the Google market the user first confirms in a license check dialog, whose select and
        // cancel listeners take over from there. Other markets start PurchaseCheckTask at once,
        // with no dialog.
        switch (MarketHelper.getMarketType(this)) {
            case GOOGLE: {
                final Dialog dialog = new LicenseCheckDialog(this, R.string.label_licnese_checked_dialog_title, R.string.safe_care_history_check_id_select, new PurchaseCheckSelectListener(this));
                dialog.setOnCancelListener(new PurchaseCheckCancelListener(this));
                dialog.show();
                break;
            }
            default: {
                new PurchaseCheckTask(this).execute(new String[] { "" });
                break;
            }
        }
    }
}
