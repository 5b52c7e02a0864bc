/*
 * Forwards the launching intent to AYMainTabActivity: it finishes itself, clones the intent so
 * that action and extras carry over, retargets the clone and starts it.
 */
package com.dorvira.alyac.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class AYScannerLauncher  extends Activity {
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.finish();
        Intent scanIntent = (Intent)getIntent().clone();
        scanIntent.setClass(this, AYMainTabActivity.class);
        startActivity(scanIntent);
    }
     
  
}
