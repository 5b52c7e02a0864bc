/*
 * Formats a Float temperature with the Celsius or Fahrenheit pattern, chosen on each call from
 * BatteryMonitor's setting; the number goes into the pattern as given, with no unit conversion
 * here.
 */
package app.format;

import android.content.Context;

import app.trigger.BatteryMonitor;

import com.dorvira.alyac.R;

import provider.IconProvider;

public class TemperatureFormatter implements IconProvider {
    @Override
    public Object get(Context context, Object value) {
        return get(context, (Float) value);
    }

    public String get(Context context, Float value) {
    	 if (BatteryMonitor.getInstance().isFahrenheit()) {
     		return String.format(context.getString(R.string.temperature_format_fahrenheit), value);
     	 }
     	 
         return String.format(context.getString(R.string.temperature_format_celsius), value);
    }
}
