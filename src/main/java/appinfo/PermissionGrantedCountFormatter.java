/*
 * Formats a granted-permission count through a plurals resource, so the wording follows the
 * number. The generic get needs an Integer, and a null count fails when it is unboxed.
 */
package appinfo;

import android.content.Context;

import com.dorvira.alyac.R;

import app.resource.ResourceUtils;

import provider.IconProvider;

public class PermissionGrantedCountFormatter implements IconProvider {
   @Override
   public Object get(Context context, Object value) {
      return get(context, (Integer) value);
   }

   public String get(Context context, Integer count) {
      return ResourceUtils.getQuantityString(context, R.plurals.app_info_more_detail_permission_granted_count,
            count.intValue());
   }
}
