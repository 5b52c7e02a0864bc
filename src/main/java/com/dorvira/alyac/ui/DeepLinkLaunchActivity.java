/*
 * Handles incoming deep-link URIs. If the deep-link setting is on and the data has text after
 * "://", it splits that text into a lowercase host and path segments. It then starts the main
 * activity with the host and sends up to three segments to the tracker. Otherwise it starts the
 * main intent. It finishes itself on every path, so it lasts only as long as onCreate.
 */
package com.dorvira.alyac.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.util.AppStateUtil;
import com.dorvira.alyac.util.AYTracker;
import com.dorvira.alyac.util.DeepLinkData;

public class DeepLinkLaunchActivity  extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(AYApp.getInstance().getSettings().getDeepLinkSetting().value) {
            Intent intent = getIntent();
            boolean isAbleToParse = (intent != null && intent.getData() != null && intent.getDataString().split("://").length >= 2) ? true : false;
            if(isAbleToParse) {
                // Split "scheme://host/segment/..." into the host and the path segments
                DeepLinkData deepLinkData = null;
                Intent dataIntent = getIntent();
                if(dataIntent != null && dataIntent.getData() != null) {
                    // These checks repeat the ones above on the same intent, so in this branch
                    // deepLinkData is created unless the host part splits into nothing.
                    String[] _split = dataIntent.getDataString().split("://");
                    if(_split.length >= 2) {
                        deepLinkData = new DeepLinkData();
                        _split = _split[1].split("/");

                        for (int i = 0; i < _split.length; i++) {
                            if(i == 0) {
                                // Only the host is lowercased; segments keep their case for the
                                // tracker.
                                deepLinkData.host = _split[i].toLowerCase();
                            } else {
                                deepLinkData.segments.add(_split[i]);
                            }
                        }
                    }
                }

                if(deepLinkData != null) {
                    if(deepLinkData.host != null) {
                        Intent i = new Intent(this, AYApp.getInstance().getActivityConfig().getMainActivityClass());
                        // CLEAR_TOP together with SINGLE_TOP delivers the intent to a running main
                        // activity instead of stacking a new one; NEW_TASK is there because the
                        // intent is started from a fresh entry activity.
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.setAction("DEEP_LINK_ACTION");
                        // The incoming intent's extras are forwarded only while
                        // AppStateUtil.isActive reports true.
                        if(AppStateUtil.isActive(this) && getIntent().getExtras() != null) {
                            i.putExtras(getIntent().getExtras());
                        }
                        i.putExtra("DEEP_LINK_HOST", deepLinkData.host);
                        startActivity(i);
                    }

                    // Segments after the third are ignored, and a missing second or third segment
                    // is sent as null.
                    if(deepLinkData.segments.size() > 0) {
                        AYTracker.sendGoogleEvent(deepLinkData.segments.get(0),
                                deepLinkData.segments.size() > 1 ? deepLinkData.segments.get(1) : null,
                                deepLinkData.segments.size() > 2 ? deepLinkData.segments.get(2) : null);
                    }
                }
            } else {
                startActivity(AYApp.getInstance().getMainIntent());
            }
        } else {
            startActivity(AYApp.getInstance().getMainIntent());
        }

        finish();
    }
}
