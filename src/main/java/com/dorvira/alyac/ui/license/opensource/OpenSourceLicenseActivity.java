package com.dorvira.alyac.ui.license.opensource;

import android.os.Bundle;

import com.dorvira.alyac.ui.helper.TabLogoActivity;

public class OpenSourceLicenseActivity extends TabLogoActivity {

    @Override
    protected final void onBackAction() {

        // Back closes the activity only when e().e() returns 0; any other value hands the press to
        // e().d().
        if (e().e() == 0) {
            finish();
        } else {
            e().d();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After recreation the restored fragment is kept instead of adding another.
        if (savedInstanceState == null) {
            setFragment(new OpenSourceLicenseFragment());
        }
    }
}
