/*
 * Resolves a color for a menu item. A resource id found in colorMap is turned into a color through
 * ResourceUtils. Otherwise a per-item IconProvider in fallbackMap is asked. 0 is returned when
 * neither map holds a non-null entry.
 */
package app.menu.icons;

import android.content.Context;

import java.util.HashMap;

import app.actions.ItemProvider;
import provider.IconProvider;
import app.resource.ResourceUtils;

public class MenuColorProvider implements IconProvider {
    public static final HashMap colorMap = new HashMap();
    public static final HashMap fallbackMap = new HashMap();

    @Override
    public Object get(Context context, Object obj) {
        return get(context, (ItemProvider) obj);
    }

    public Integer get(Context context, ItemProvider itemProvider) {
        HashMap hashMap = colorMap;
        if (hashMap.containsKey(itemProvider) && hashMap.get(itemProvider) != null) {
            return ResourceUtils.getColor(context, ((Integer) hashMap.get(itemProvider)).intValue());
        }
        HashMap hashMap2 = fallbackMap;
        if (!hashMap2.containsKey(itemProvider) || hashMap2.get(itemProvider) == null) {
            return 0;
        }
        // The fallback provider's result is cast to Integer, so it must return one.
        return (Integer) ((IconProvider) hashMap2.get(itemProvider)).get(context, itemProvider);
    }
}
