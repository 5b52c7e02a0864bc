package com.dorvira.alyac.ui.license.opensource;

import android.os.Bundle;

import com.dorvira.alyac.ui.helper.TabLogoActivity;

public class OpenSourceLicenseActivity extends TabLogoActivity {

    @Override
    protected final void onBackAction() {

        // Back closes the activity only when the back stack is empty; otherwise it pops the top
        // entry.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            finish();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After recreation the restored fragment is kept instead of adding another.
        if (savedInstanceState == null) {
            setTabFragment(new OpenSourceLicenseFragment());
        }
    }
}
