/*
 * Formats a non-negative millisecond duration as minutes, or as hours and minutes once it passes
 * one hour; negative input gives an empty string.
 */
package app.format;

import android.content.Context;

import com.dorvira.alyac.R;

import java.util.concurrent.TimeUnit;

import provider.IconProvider;

public class DurationFormatter implements IconProvider {
    @Override
    public Object get(Context context, Object value) {
        return get(context, (Long) value);
    }

    public String get(Context context, Long duration) {
    	if (duration < 0) {
    		return "";
    	}
    	
    	// Exactly one hour stays in this branch: 3,600,000 ms gives 60 minutes, while 5,400,000 ms
    	// goes below and gives 1 hour and 30 minutes.
    	if (duration <= TimeUnit.HOURS.toMillis(1)) {
    		long minutes = TimeUnit.MILLISECONDS.toMinutes(duration);
    		return context.getString(R.string.date_format_minutes, minutes);
    	}
    	
    	long hours = TimeUnit.MILLISECONDS.toHours(duration);
    	long minutes = TimeUnit.MILLISECONDS.toMinutes(duration - TimeUnit.HOURS.toMillis(hours));
    	return context.getString(R.string.date_format_hour_minute, hours, minutes);
    }
}
