package listener;

import com.dorvira.alyac.user_interface.pages.sub_pages.app_management.adapter.AppInfoItem;

/**
 * Told when an installed-app row is tapped or its check box is toggled.
 */
public interface AppInfoItemListener {
    void onItemTriggered(AppInfoItem item);

    void onItemCheckStateTriggered(AppInfoItem item);
}
