/*
 * Fires when the battery percentage crosses a configured threshold, optionally in reverse and
 * optionally only once per crossing. All instances share one static BatteryStateReceiver, created
 * lazily by the first constructor. prepare registers that receiver with the system only on the
 * first call, counted by registrationCount, and adds this trigger to it. release removes the
 * trigger and unregisters the receiver once the count returns to zero. The static getters read the
 * shared receiver's last values and return -1 when none has been built.
 */
package app.trigger;

import android.content.Intent;
import android.content.IntentFilter;

import app.core.EventBusHolder;
import app.util4.ReceiverUtilsKt;

public class BatteryTrigger
extends
EventBusHolder
implements
Preparable {

    public float reservedPercent ;
    /**
     * The nested ifs clear wasTriggered only when the threshold actually changes and the new value
     * lies below the current percentage. At 50%, changing 20 to 30 re-arms the trigger, while
     * changing it to 60 leaves wasTriggered as it was; the value is stored either way.
     */
    public void setReservedPercent(final int p) {
        if((float)p != this.reservedPercent)
        if((float)p < BatteryTrigger.getCurrentBatteryPercentage()) {
            this.wasTriggered = false;
        }
        this.reservedPercent = (float)p;
    }
    public float getReservedPercent() {
        return this.reservedPercent;
    }

    public boolean reverseCondition;
    public void setReverseCondition(final boolean b) {
        this.reverseCondition = b;
    }

    public boolean triggerOnce;
    public void setTriggerOnce(final boolean b) {
        this.triggerOnce = b;
    }

    /**
     * Set by the shared receiver after each firing and cleared when the percentage moves back past
     * the threshold; triggerOnce makes it block repeat firings.
     */
    public boolean wasTriggered;
    public void setWasTriggered(final boolean b) {
        this.wasTriggered = b;
    }

    public BatteryTrigger(
        final float percent
    ) {
        super(false);
        this.reservedPercent  = percent;
        if(BatteryTrigger.batteryReceiver == null) {
            synchronized(BatteryStateReceiver.class) {
                if(BatteryTrigger.batteryReceiver == null) {
                    BatteryTrigger.batteryReceiver = new BatteryStateReceiver();
                }
            }
        }
    }

    public static BatteryStateReceiver batteryReceiver;
    public static int getCurrentBatteryLevel() {
        return (
            BatteryTrigger.batteryReceiver != null
        ) ? (
            BatteryTrigger.batteryReceiver.batteryLevel
        ) : (
            -1
        );
    }
    public static int getCurrentBatteryScale() {
        return (
            BatteryTrigger.batteryReceiver != null
        ) ? (
            BatteryTrigger.batteryReceiver.batteryScale
        ) : (
            -1
        );
    }
    /**
     * Fahrenheit is C * 9 / 5 + 32, so 25.0 gives 77.0.
     */
    public static float getCurrentBatteryTemperature(final boolean celcius) {
        return (
            BatteryTrigger.batteryReceiver != null
        ) ? (
            (
            	celcius == true
            ) ? (
            	BatteryTrigger.batteryReceiver.batteryTemperature
        	) : (
        		(BatteryTrigger.batteryReceiver.batteryTemperature * 9 / 5) + 32
    		)
        ) : (
            -1
        );
    }
    /**
     * Level over scale times 100, taken from the last broadcast the shared receiver stored.
     */
    public static float getCurrentBatteryPercentage() {
        return (
            BatteryTrigger.batteryReceiver != null
        ) ? (
            ((float) BatteryTrigger.batteryReceiver.batteryLevel) / ((float) BatteryTrigger.batteryReceiver.batteryScale) * 100f
        ) : (
            -1
        );
    }
    public static int getCurrentPlugged() {
        return (
            BatteryTrigger.batteryReceiver != null
        ) ? (
            BatteryTrigger.batteryReceiver.plugged
        ) : (
            -1
        );
    }

    /**
     * Number of prepared triggers sharing the receiver. prepare and release must come in pairs so
     * the count reaches zero exactly when the last trigger is released.
     */
    public static volatile int registrationCount;
    @Override
    public synchronized void prepare() {
        // Post-increment tests the old value, so only the call that moves the count from 0 to 1
        // registers the receiver.
        if(registrationCount++ == 0) {
            final IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            intentFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
            ReceiverUtilsKt.registerNoneOptionReceiver(this.getContext(), BatteryTrigger.batteryReceiver, intentFilter);
        }
        BatteryTrigger.batteryReceiver.registerTrigger(this);
    }
    @Override
    public synchronized void release() {
        // Pre-decrement, so only the call that brings the count back to 0 unregisters the
        // receiver.
        if(--registrationCount == 0) {
            this.getContext().unregisterReceiver(BatteryTrigger.batteryReceiver);
        }
        BatteryTrigger.batteryReceiver.releaseTrigger(this);
    }
}
