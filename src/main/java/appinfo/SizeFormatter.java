/*
 * Formats an app size in bytes through FileSizeFormatter. Zero or negative values show the
 * unknown-size string, and the generic get requires a Long.
 */
package appinfo;

import android.content.Context;

import com.dorvira.alyac.R;

import app.format.FileSizeFormatter;

import provider.IconProvider;

public class SizeFormatter implements IconProvider {
   @Override
   public Object get(Context context, Object value) {
      return get(context, (Long) value);
   }

   public String get(Context context, Long size) {
      if (size <= 0L) {
         return context.getString(R.string.app_info_unknown_size);
      }
      return FileSizeFormatter.formatFileSize(context, size.longValue());
   }
}
