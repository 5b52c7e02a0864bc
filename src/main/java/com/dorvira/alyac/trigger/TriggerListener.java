package com.dorvira.alyac.trigger;

/** Told when a monitor's condition is met, and when it asks for a notification. */
public interface TriggerListener {
    void onConditionMet(Monitorable source);

    void onNotifyMet(Monitorable source);
}
