/*
 * Describes an elapsed time in milliseconds in the coarsest unit it reaches, checking thresholds
 * from 60 days down to 30 minutes in order. Anything below 30 minutes, negatives included, gets
 * the just-ago string.
 */
package app.format;

import android.content.Context;

import com.dorvira.alyac.R;

import java.util.concurrent.TimeUnit;

import provider.IconProvider;

public final class RelativeTimeFormatter implements IconProvider {
    @Override
    public Object get(Context context, Object value) {
        return get(context, (Long) value);
    }

    public String get(Context context, Long value) {
    	if (value >= TimeUnit.DAYS.toMillis(60)) {
    		// One day is subtracted before dividing: 60 days gives 59 / 30 = 1 month, and 91 days
    		// gives 90 / 30 = 3.
    		return context.getString(R.string.date_format_month_ago, (TimeUnit.MILLISECONDS.toDays(value) - 1)/30);
    	}
    	
    	if (value >= TimeUnit.DAYS.toMillis(29)) {
    		return context.getString(R.string.date_format_one_month_ago);
    	}
    	
    	if (value >= TimeUnit.DAYS.toMillis(15)) {
    		// 15 days gives (15 - 1) / 7 = 2 weeks, and 28 days gives 27 / 7 = 3.
    		return context.getString(R.string.date_format_weeks_ago, (TimeUnit.MILLISECONDS.toDays(value) - 1)/7);
    	}
    	
    	if (value >= TimeUnit.DAYS.toMillis(2)) {
    		return context.getString(R.string.date_format_days_ago, TimeUnit.MILLISECONDS.toDays(value));
    	}
    	
    	if (value >= TimeUnit.DAYS.toMillis(1)) {
    		return context.getString(R.string.date_format_one_day_ago);
    	}
    	
    	if (value >= TimeUnit.HOURS.toMillis(1)) {
    		return context.getString(R.string.date_format_hours_ago, TimeUnit.MILLISECONDS.toHours(value));
    	}
    	
    	// Between 30 and 59 minutes the whole minute count is shown, for example 45.
    	if (value >= TimeUnit.MINUTES.toMillis(30)) {
    		return context.getString(R.string.date_format_minutes_ago, TimeUnit.MILLISECONDS.toMinutes(value));
    	}
    	
    	return context.getString(R.string.date_format_just_ago);
    }
}
