/*
 * Shows an app's monthly network usage as a short size string. When AppManager reports that
 * per-app usage is not available for the context, a permission-needed message is shown instead.
 */
package appinfo;

import android.content.Context;
import android.text.format.Formatter;

import com.dorvira.alyac.R;

import appmanager.AppManager;

import provider.IconProvider;

public class NetworkUsageFormatter implements IconProvider {
   @Override
   public Object get(Context context, Object value) {
      return get(context, (Long) value);
   }

   public String get(Context context, Long usage) {
      if (!AppManager.INSTANCE.isAvailableDataNetworkUsagePerApp(context)) {
         return context.getString(R.string.app_info_more_detail_network_usage_require_permission);
      }
      // A negative usage is clamped to 0 before formatting, so it shows as zero bytes.
      return context.getString(R.string.app_info_more_detail_network_usage_per_month,
            Formatter.formatShortFileSize(context, usage.longValue() >= 0L ? usage.longValue() : 0L));
   }
}
