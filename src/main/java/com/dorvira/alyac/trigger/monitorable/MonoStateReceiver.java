/*
 * Abstract broadcast receiver holding a list of EventBusHolder triggers that can be registered and
 * released; the list keeps duplicates, and each release removes one matching entry.
 */
package com.dorvira.alyac.trigger.monitorable;

import app.core.EventBusHolder;

import android.content.BroadcastReceiver;

import java.util.ArrayList;

public abstract class MonoStateReceiver extends BroadcastReceiver
{
    public final ArrayList<EventBusHolder> triggers = new ArrayList<>();

    public void registerTrigger(EventBusHolder trigger)
    {
        triggers.add(trigger);
    }

    public void releaseTrigger(EventBusHolder trigger)
    {
        triggers.remove(trigger);
    }
}
