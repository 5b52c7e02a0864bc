/*
 * Handles a tap on a push notification. If initial setup is not finished, it opens the main screen
 * instead. Otherwise it copies the intent extras into a string map, hands the map to the
 * PushDispatcher chosen by the "type" extra, runs its click handling, and closes with no UI of its
 * own.
 */
package com.dorvira.alyac.fcm;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.dorvira.alyac.AYApp;

import java.util.HashMap;
import java.util.Map;

public class FcmPushActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        if ( !AYApp.getInstance().getUserData().getSetupCompleted().value){
            startActivity(AYApp.getInstance().getMainIntent());
            finish();
            return;
        }

        Bundle extras = getIntent().getExtras();
        String type = extras.getString("type");
        Map<String, String> data = new HashMap<>();
        // Each extra is stored under its own key as the value's toString(), because the dispatcher
        // takes a String-to-String map.
        for ( String key : extras.keySet() ) {
            data.put(key, extras.get(key).toString() );
        }
        data.toString();
        PushDispatcher pusher = PushDispatcher.forType(type);
        pusher.setData(data);
        pusher.handleClick(getApplicationContext());
        finish();
    }
}
