/*
 * Forwards the launching intent to AYMainTabActivity as a retargeted clone, after first setting
 * the cached notification-scan-click preference to true. finish() only schedules the close, so the
 * start still runs.
 */
package com.dorvira.alyac.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dorvira.alyac.AYApp;

public class AYScannerLauncher2  extends Activity {
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.finish();
        
        AYApp.getInstance().getDBPreference().getCacheNotificationScanClick().setValue(true);
        
        
        Intent scanIntent = (Intent)getIntent().clone();
        scanIntent.setClass(this, AYMainTabActivity.class);
        startActivity(scanIntent);
    }
     
  
}
