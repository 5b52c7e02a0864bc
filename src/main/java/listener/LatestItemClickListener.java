package listener;

import com.dorvira.alyac.ui.custom_views.CheckableImageView;
import com.dorvira.alyac.user_interface.pages.sub_pages.app_management.adapter.LatestAppInfoItem;

/**
 * Told when the body of a latest-installed app row is tapped, with whether the app is on the
 * uninstall white list and the row's check box.
 */
public interface LatestItemClickListener {
    void onItemClicked(LatestAppInfoItem item, boolean isWhiteList, CheckableImageView checkBox);
}
