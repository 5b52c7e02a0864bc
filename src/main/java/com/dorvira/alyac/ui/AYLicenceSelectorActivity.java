/*
 * License selection screen shown with the logo tab. The selector fragment is added only on a fresh
 * start. On resume, the motion-check service starts if it is not running, unless a one-time skip
 * flag is set. Back stops that service.
 */
package com.dorvira.alyac.ui;

import android.content.Intent;
import android.os.Bundle;

import com.dorvira.alyac.floating.MotionCheckService;
import com.dorvira.alyac.ui.helper.TabLogoActivity;
import com.dorvira.alyac.util.AppStateUtil;

public class AYLicenceSelectorActivity extends TabLogoActivity {

    /**
     * Static, so the flag outlives instances. It is cleared by the first onResume that sees it.
     */
    static boolean resumeSkip = false;

    @Override
    protected final void onBackAction() {
    }

    @Override
    public void onBackPressed() {
        Intent intentService = new Intent(this, MotionCheckService.class);
        stopService(intentService);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base class reads logo mode during its own setup.
        this.logoMode = true;
        super.onCreate(savedInstanceState);

        // Only on a fresh start. After re-creation the restored fragment is already present, and
        // adding another would duplicate it.
        if (savedInstanceState == null) {
            replaceFragment(new LicenceSelectorFragment());
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        if (resumeSkip) {
            resumeSkip = false;
        } else {
            // Checks for a running service first, so returning to the screen does not send another
            // start.
            final boolean running = AppStateUtil.isServiceRunning(this, MotionCheckService.class.getName());
            if (!running) {
                Intent intentService = new Intent(this, MotionCheckService.class);
                startService(intentService);
            }
        }
    }

}
