/*
 * Base screen for the SafeCare main page: subclasses name the content fragment class, and onCreate
 * places it beside a body fragment chosen by app market. Results from launched activities reach
 * the content fragment only when they succeed.
 */
package com.dorvira.alyac.ui.safecare;

import android.content.Intent;
import android.os.Bundle;

import app.license4.MarketHelper;
import app.license4.MarketHelper.MarketType;
import com.dorvira.alyac.safecare.R;
import com.dorvira.alyac.ui.helper.AYBaseActivity;
import com.dorvira.alyac.ui.helper.AYBaseFragment;

public abstract class AYSafeCareMainActivity extends AYBaseActivity {
    protected abstract Class<? extends SafeCareMainFragment> getContentClass();

    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_base_body);
        // Fragments are added only on first creation. On recreation the fragment manager restores
        // them, and adding them again would put a second instance in the body container.
        if (bundle == null) {
            setContentFragment(this.getContentClass());
            AYBaseFragment o;
            // Google market builds get the Google body fragment; every other market type gets the
            // default one.
            if (MarketHelper.getMarketType(this) == MarketType.GOOGLE) {
                o = new SafeCareGoogleBodyFragment();
            }
            else {
                o = new SafeCareDefaultBodyFragment();
            }
            getSupportFragmentManager().beginTransaction().add(R.id.body, o).commit();
        }
    }

    protected void onActivityResult(final int n, final int n2, final Intent intent) {
        super.onActivityResult(n, n2, intent);
        // -1 is Activity.RESULT_OK, so canceled results are dropped. The content fragment must be
        // a SafeCareMainFragment, or the cast fails.
        if (n2 == -1) {
            ((SafeCareMainFragment) super.getContentFragment()).handleResult(intent);
        }
    }
}
