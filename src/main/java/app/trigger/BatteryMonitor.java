/*
 * Holds the latest battery reading in a process-wide singleton StateTrigger and derives percentage
 * and temperature from it. prepare registers the monitor's BatteryChangeReceiver for
 * battery-changed broadcasts; that receiver fills the public fields and calls onTrigger. release
 * unregisters it, and unregisterReceiver throws for a receiver that isn't registered, so release
 * must follow prepare. Debug mode swaps in fixed temperature and percentage values in the derived
 * getters, while the raw getters always return the stored fields.
 */
package app.trigger;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import app.core.StateTrigger;
import app.util4.ReceiverUtilsKt;

import java.util.Locale;

public class BatteryMonitor
extends StateTrigger {
    /**
     * Every reading starts at -1 and keeps that value until the receiver delivers a broadcast.
     */
    public          int   level       = -1;
    public          int   scale       = -1;
    public          float temperature = -1;
    public          int   plugged     = -1;
    public          int   voltage     = -1;
    public          int   health      = -1;

    /**
     * Only the temperature and percentage getters consult these; the level, scale, voltage,
     * plugged and health getters ignore debug mode.
     */
    public boolean debugMode             = false;
    public float   debugTemperature      = 25f;
    public float   debugBatteryPercentage= 100f;

    public static BatteryMonitor instance;
    private BatteryMonitor() {
        super(false);
    }
    /**
     * Lazily creates the single instance, checking again inside a lock on the class.
     */
    public static BatteryMonitor getInstance() {
        if(instance == null) {
            synchronized(BatteryMonitor.class) {
                if(instance == null) {
                    instance = new BatteryMonitor();
                }
            }
        }
        return (
            instance
        );
    }

    /**
     * Built once with the instance, so prepare and release register and unregister the same
     * receiver object.
     */
    public final BatteryChangeReceiver receiver = new BatteryChangeReceiver(this);

    public void setDebugMode(final boolean mode) {
        this.debugMode = mode;
    }
    public boolean isDebugMode() {
        return this.debugMode;
    }
    public void setDebugTemperature(final float t) {
        this.debugTemperature = t;
    }
    public void setDebugBatteryPercentage(final float p) {
        this.debugBatteryPercentage = p;
    }
    public int getCurrentHealth() {
        return (
            this.health
        );
    }
    public int getVoltageLevel() {
        return (
            this.voltage
        );
    }
    public int getCurrentBatteryLevel() {
        return (
            this.level
        );
    }
    public int getCurrentBatteryScale() {
        return (
            this.scale
        );
    }
    /**
     * Celsius comes straight from the stored or debug value. Fahrenheit is C * 9 / 5 + 32, so 31.2
     * becomes 88.16.
     */
    public float getCurrentBatteryTemperature(final boolean celcius) {
        return (
            celcius == true
        ) ? (
            this.debugMode == false ? this.temperature : this.debugTemperature
        ) : (
            ((this.debugMode == false ? this.temperature : this.debugTemperature) * 9 / 5) + 32
        );
    }
    /**
     * True only when the default locale equals en_US exactly; any other locale, es_US included,
     * gets Celsius.
     */
    public boolean isFahrenheit() {
        return (
            Locale.US.equals(Locale.getDefault())
        );
    }
    /**
     * Uses the same conversion as getCurrentBatteryTemperature, with the unit picked by
     * isFahrenheit instead of by the caller.
     */
    public float getCurrentBatteryTemperatureByLocale() {
        return (
            this.isFahrenheit()
        ) ? (
            ((this.debugMode == false ? this.temperature : this.debugTemperature) * 9 / 5) + 32
        ) : (
            this.debugMode == false ? this.temperature : this.debugTemperature
        );
    }
    /**
     * Divides level by scale and multiplies by 100, so level 45 with scale 100 gives 45.0. In
     * debug mode the debug percentage is returned as it is.
     */
    public float getCurrentBatteryPercentage() {
        return (
            this.debugMode == false ? (((float) this.level) / ((float) this.scale) * 100f) : this.debugBatteryPercentage
        );
    }
    public int getCurrentPlugged() {
        return (
            this.plugged
        );
    }

    @Override
    public void prepare() {
        super.prepare();
        final IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        intentFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        ReceiverUtilsKt.registerNoneOptionReceiver(this.getContext(), this.receiver, intentFilter);
        final BatteryManager batteryManager
        =   (BatteryManager) this.getContext().getSystemService(Context.BATTERY_SERVICE)
        ;
    }
    @Override
    public void release() {
        super.release();
        this.getContext().unregisterReceiver(this.receiver);
    }
}
