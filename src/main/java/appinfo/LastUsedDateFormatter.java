/*
 * Describes how long ago an app was last used, counted in whole calendar days between that time
 * and now in the default time zone. The result is the empty-date string for zero or negative
 * input, the today string for the same day, and otherwise a plural string chosen by the day count.
 */
package appinfo;

import android.content.Context;

import com.dorvira.alyac.R;

import app.resource.ResourceUtils;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import provider.IconProvider;

public class LastUsedDateFormatter implements IconProvider {
   @Override
   public Object get(Context context, Object value) {
      return get(context, (Long) value);
   }

   public String get(Context context, Long time) {
      if (time <= 0L) {
         return context.getString(R.string.battery_using_last_date_empty);
      } else {
         // Truncate both times to midnight so the difference counts whole days
         Calendar lastUsed = Calendar.getInstance();
         lastUsed.setTimeInMillis(time);
         // Fields 11, 12, 13 and 14 are Calendar.HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND.
         lastUsed.set(11, 0);
         lastUsed.set(12, 0);
         lastUsed.set(13, 0);
         lastUsed.set(14, 0);
         Calendar today = Calendar.getInstance();
         today.set(11, 0);
         today.set(12, 0);
         today.set(13, 0);
         today.set(14, 0);
         // For example, last use yesterday at 23:50 with now at 00:10 gives a difference of
         // exactly 86,400,000 ms after truncation, so days is 1. Without truncation it would be 20
         // minutes, so days would be 0 and the text would say today.
         long days = TimeUnit.MILLISECONDS.toDays(today.getTimeInMillis() - lastUsed.getTimeInMillis());
         if (days == 0L) {
            return context.getString(R.string.battery_using_last_date_today);
         } else {
            return ResourceUtils.getQuantityString(context, R.plurals.battery_using_last, (int)days);
         }
      }
   }
}
