/*
 * Receives battery-changed broadcasts, stores the latest level, scale, temperature and plug state
 * in public fields, and tests every registered BatteryTrigger against the resulting percentage.
 * BatteryTrigger shares one instance through a static field and reads these fields in its static
 * getters, so these values are the single battery state for all triggers. Each element of the
 * inherited triggers list is cast to BatteryTrigger, so only BatteryTrigger instances may be
 * registered.
 */
package app.trigger;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import app.core.EventBusHolder;

import com.dorvira.alyac.trigger.monitorable.MonoStateReceiver;

import java.util.ArrayList;

public final class BatteryStateReceiver
extends MonoStateReceiver {
    public int   batteryLevel ;
    public int   batteryScale ;
    public float batteryTemperature ;
    public int   plugged ;
    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        
        if(action.equals(Intent.ACTION_BATTERY_CHANGED)) {
            
            batteryLevel = intent.getIntExtra(
                BatteryManager.EXTRA_LEVEL,
                
                -1
            );
            batteryScale = intent.getIntExtra(
                BatteryManager.EXTRA_SCALE,
                
                -1
            );
            // reported in tenths of a degree
            batteryTemperature = (
            	float
            ) (
            	intent.getIntExtra(
            	    BatteryManager.EXTRA_TEMPERATURE, -1
        	    )
    	    /   10f
    	    );

            plugged = intent.getIntExtra(
                BatteryManager.EXTRA_PLUGGED,
                
                -1
            );
            // Level over scale times 100; level 45 with scale 100 gives 45.0.
            final float batteryPercentage = ((
                (float) batteryLevel
            ) / (
                (float) batteryScale
            )) * (
                100f
            );

            for(final EventBusHolder trigger : triggers) {
                final BatteryTrigger batteryTrigger = (BatteryTrigger) trigger;
                // Reverse mode fires at or above reservedPercent and re-arms once the percentage
                // drops below it. The normal branch mirrors this: it fires at or below and re-arms
                // on rising above. A reservedPercent of -100 matches every broadcast. With
                // triggerOnce set, wasTriggered blocks repeats until the trigger is re-armed. In
                // normal mode with threshold 20, it fires at 20, stays silent at 19 and 18, and
                // re-arms at 21.
                if(batteryTrigger.reverseCondition) {
                    if((batteryPercentage >= batteryTrigger.reservedPercent) || (batteryTrigger.reservedPercent == - 100f)) {
                        if((batteryTrigger.triggerOnce == false) || (batteryTrigger.wasTriggered == false)) {
                            batteryTrigger.onTrigger(batteryTrigger);
                            batteryTrigger.wasTriggered = true;
                        }
                    } else if(batteryTrigger.reservedPercent > batteryPercentage) {
                        batteryTrigger.wasTriggered = false;
                    }
                } else {
                    if((batteryPercentage <= batteryTrigger.reservedPercent) || (batteryTrigger.reservedPercent == - 100f)) {
                        if((batteryTrigger.triggerOnce == false) || (batteryTrigger.wasTriggered == false)) {
                            batteryTrigger.onTrigger(batteryTrigger);
                            batteryTrigger.wasTriggered = true;
                        }
                    } else if(batteryTrigger.reservedPercent < batteryPercentage) {
                        batteryTrigger.wasTriggered = false;
                    }
                }
            }
        }
    }
}
