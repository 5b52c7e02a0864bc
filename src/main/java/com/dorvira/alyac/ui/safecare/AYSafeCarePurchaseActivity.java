/*
 * Base purchase screen: subclasses supply the content fragment class and the purchase-check step.
 * On first creation the intent's mode extra picks what starts. Every activity result is passed to
 * the content fragment, and disableDefaultBack makes Back simply close the screen.
 */
package com.dorvira.alyac.ui.safecare;

import android.content.Intent;
import android.os.Bundle;

import com.dorvira.alyac.safecare.R;
import com.dorvira.alyac.ui.helper.AYBaseActivity;

public abstract class AYSafeCarePurchaseActivity extends AYBaseActivity {
    /**
     * Starts true; only disableDefaultBack changes it, and nothing in this class sets it back.
     */
    private boolean defaultBackEnabled;

    protected abstract Class<? extends SafeCarePurchaseFragment> getContentClass();
    
    protected abstract void runPurchaseCheck();

    public AYSafeCarePurchaseActivity() {
        this.defaultBackEnabled = true;
    }

    public final void disableDefaultBack() {
        this.defaultBackEnabled = false;
    }

    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_safe_care_purchase);
        if (bundle == null) {
            this.setContentFragment(this.getContentClass());
            // Mode 10 opens the start page and 11 runs the subclass's purchase check. A missing
            // extra (-1) or any other value leaves only the content fragment.
            switch (this.getIntent().getIntExtra("mode", -1)) {
                case 10: {
                    ((SafeCarePurchaseFragment) getContentFragment()).showPage(new SafeCarePurchaseStartFragment(), 0);
                    break;
                }
                case 11: {
                    this.runPurchaseCheck();
                    break;
                }
            }
        }
    }

    protected void onActivityResult(final int n, final int n2, final Intent intent) {
        super.onActivityResult(n, n2, intent);
        // Forwarded whatever the request and result codes are, so the fragment must do its own
        // filtering.
        super.getContentFragment().handleActivityResult(n, n2, intent);
    }

    /**
     * With default back off, Back finishes the activity directly instead of going through the base
     * class's Back handling.
     */
    public void onBackPressed() {
        if (this.defaultBackEnabled) {
            super.onBackPressed();
            return;
        }
        this.finish();
    }
}
