/*
 * Joins the labels of a set of permission groups into one line separated by middle dots, with the
 * labels in the set's iteration order. An empty set gives the empty-permission string instead.
 */
package appinfo;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;

import com.dorvira.alyac.R;

import java.util.Set;

import provider.IconProvider;

public class PermissionGroupLabelFormatter implements IconProvider {
   @Override
   public Object get(Context context, Object value) {
      // The raw Set cast does not check element types; a wrong element fails only when the loop
      // reaches it.
      return get(context, (Set) value);
   }

   public String get(Context context, Set<PermissionGroupInfo> groups) {
      PackageManager packageManager = context.getPackageManager();
      String label;
      if (groups.size() > 0) {
         StringBuilder builder = new StringBuilder();

         for (PermissionGroupInfo info : groups) {
            builder.append(info.loadLabel(packageManager).toString());
            // A dot follows every label, so Camera and Location first build "Camera·Location·".
            // The size check above keeps the trim below from running on an empty builder.
            builder.append('\u00b7');
         }

         // Drop the trailing separator
         builder.deleteCharAt(builder.length() - 1);
         label = builder.toString();
      } else {
         label = context.getString(R.string.app_info_more_detail_permission_empty);
      }

      return label;
   }
}
