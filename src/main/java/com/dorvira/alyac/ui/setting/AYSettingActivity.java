/*
 * Settings screen. It shows SettingFragment in its tab area on first creation, closes on the
 * toolbar back action, and logs a Firebase event on each resume.
 */
package com.dorvira.alyac.ui.setting;

import android.os.Bundle;

import com.dorvira.alyac.ui.helper.TabLogoActivity;
import com.dorvira.alyac.util.AYTracker;

/**
 * 설정 화면
 *
 */
public class AYSettingActivity extends TabLogoActivity {

    @Override
    protected final void onBackAction() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is skipped on recreation, when the restored fragment is already present.
        if (savedInstanceState == null) {
            this.setTabFragment(new SettingFragment());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AYTracker.sendFirebaseEvent("SV_Setting");
    }
}
