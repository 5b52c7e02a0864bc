/*
 * Turns a last-run time in milliseconds into display text. Zero or negative means no date, so the
 * empty-date string is shown; otherwise the time and the fallback pattern yyyy.MM.dd go to
 * DateUtils2 and fill the last-run string.
 */
package appinfo;

import android.content.Context;

import com.dorvira.alyac.R;

import app.util4.DateUtils2;

import provider.IconProvider;

public class LastRunDateFormatter implements IconProvider {
   @Override
   public Object get(Context context, Object value) {
      // The value must be a Long, or the cast throws.
      return get(context, (Long) value);
   }

   public String get(Context context, Long time) {
      if (time <= 0L) {
         return context.getString(R.string.battery_using_last_date_empty);
      }
      return context.getString(R.string.app_info_detail_last_run_date,
            DateUtils2.getBestDateTimePatten(time.longValue(), "yyyy.MM.dd"));
   }
}
