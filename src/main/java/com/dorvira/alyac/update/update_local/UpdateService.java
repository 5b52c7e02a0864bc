/*
 * Runs app-update work on the IntentService worker thread. Work is routed by intent action to
 * AppUpdaterBase handlers held in a static map, which callers fill and clear through the add and
 * remove methods. Before calling a handler, onHandleIntent checks connectivity and skips the
 * update when there is no network, or when the network is mobile and the intent does not allow
 * mobile data. Intents with a null or empty action, or an action that has no handler, are ignored.
 */
package com.dorvira.alyac.update.update_local;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import java.util.HashMap;

import app.util4.NetworkUtils;

import updatebase.AppUpdaterBase;

public class UpdateService extends IntentService {

    /**
     * Static, so registrations survive between service instances; each action name maps to one
     * handler, and adding the same name again replaces the handler.
     */
    public static final HashMap<String, AppUpdaterBase> actionHandlers = new HashMap<String, AppUpdaterBase>();

    public UpdateService() {
        super( "UpdateService" );
    }

    public static void addUpdateServiceMap( String anAppUpdaterActionName, AppUpdaterBase anAppUpdaterBase ) {
        actionHandlers.put( anAppUpdaterActionName, anAppUpdaterBase );
    }

    public static void removeUpdateServiceMap( String anAppUpdaterActionName ) {
        actionHandlers.remove( anAppUpdaterActionName );
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Turns off persistent HTTP connections for every URL connection in the process, not just
        // for this service.
        System.setProperty( "http.keepAlive", "false" );
    }

    @Override
    public final void onHandleIntent( Intent aIntent ) {
        AppUpdaterBase anAppUpdaterBase = null;
        if( aIntent != null ) {
            final String anAction = aIntent.getAction();
            if( !TextUtils.isEmpty( anAction ) ) {
                if( actionHandlers.containsKey( anAction ) ) {
                    anAppUpdaterBase = actionHandlers.get( anAction );
                }
                if( anAppUpdaterBase != null ) {
                    // The extra defaults to false, so an intent without it never updates over
                    // mobile data.
                    boolean anAllowMobileData = aIntent.getBooleanExtra( "EXTRA_USE_MOBILE_DATA", false );

                    NetworkUtils.NetworkType2 anNetworkType = NetworkUtils.getConnectivityStatus( this );
                    // For example, MOBILE with the extra set to true passes this check, and
                    // network types other than None and MOBILE always pass.
                    if( anNetworkType == NetworkUtils.NetworkType2.None || ( anNetworkType == NetworkUtils.NetworkType2.MOBILE && anAllowMobileData == false ) ) {
                        return;
                    }

                    anAppUpdaterBase.update( aIntent );
                }
            }
        }
    }
}
