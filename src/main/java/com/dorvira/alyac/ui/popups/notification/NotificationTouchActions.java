/*
 * Dispatches notification taps to listeners through one shared receiver instance. Listeners are
 * stored under keys of the form "action.EventType", built by addListener from every action the
 * listener reports. onReceive rebuilds the same key from the intent's action and its optional
 * "notificationId" extra, then calls the matching listener. If no key matches, the tap goes to the
 * default listener. Both the broadcast receiver and the trampoline activity reach this instance
 * through getInstance.
 */
package com.dorvira.alyac.ui.popups.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.scan3.EventType;

import java.util.HashMap;

import notification2.NotificationTouchListener;

public class NotificationTouchActions extends BroadcastReceiver {

    public static NotificationTouchActions instance = new NotificationTouchActions();

    /**
     * Keys added through addListener always carry the ".EventType" suffix; a later registration
     * for the same action and event replaces the earlier one.
     */
    public final HashMap<String, NotificationTouchListener> listeners = new HashMap<String, NotificationTouchListener>();

    public NotificationTouchListener defaultAppLaunchListener;

    private NotificationTouchActions() {
    }

    public static NotificationTouchActions getInstance() {
        if( instance == null ) {
            synchronized ( NotificationTouchActions.class ) {
                if( instance == null ) {
                    instance = new NotificationTouchActions();
                }
            }
        }

        return instance;
    }

    /**
     * For example, a listener reporting actions "A" and "B" registered for event type X is stored
     * under "A.X" and "B.X".
     */
    public void addListener( EventType aEvents, NotificationTouchListener listener ) {
        for ( String action : listener.getAllActions() ) {
            listeners.put( action + "." + aEvents, listener );
        }
    }

    public static final String INTENT_EXTRA_NOTIFICATION_ID = "notificationId";

    @Override
    public void onReceive( Context context, Intent intent ) {
        String action = intent.getAction();
        // eEventType를 추가해서 액션에 대한 구별 기능을 제공함.
        EventType eEventType = null;
        if( intent.hasExtra( INTENT_EXTRA_NOTIFICATION_ID ) ) {
            // The extra holds an event type name, which fromName converts back into an EventType.
            eEventType = EventType.fromName( intent.getStringExtra( INTENT_EXTRA_NOTIFICATION_ID ) );
        }
        // Without the extra, the key is the bare action, which matches only keys stored in that
        // bare form; otherwise the lookup falls through to the default listener.
        String rKey = ( ( eEventType == null ) ? action : ( action + "." + eEventType ) );

        if( listeners.containsKey( rKey ) ) {
            NotificationTouchListener name = listeners.get( rKey );
            // Listeners never receive null: a missing event type is reported as EventType.UNKNOWN.
            name.onTouch( context, action, ( eEventType == null ) ? EventType.UNKNOWN : eEventType );
        }
        else {
            // An unmatched tap is dropped silently when no default listener has been set.
            if( defaultAppLaunchListener != null ) {
                defaultAppLaunchListener.onTouch( context, action, ( eEventType == null ) ? EventType.UNKNOWN : eEventType );
            }
        }
    }

    public void onTouchWithBroadcast( Context context, Intent intent ) {
        onReceive( context, intent );
    }

    public void setDefaultAppLaunchListener( NotificationTouchListener aListener ) {
        defaultAppLaunchListener = aListener;
    }
}
