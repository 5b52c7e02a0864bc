package ho;

import java.util.ArrayList;
import java.util.List;

import com.dorvira.alyac.user_interface.pages.sub_pages.app_management.adapter.LatestAppInfoItem;

import eu.davidea.flexibleadapter.FlexibleAdapter;

/**
 * Grid adapter of recently installed apps, whose rows can be checked for removal.
 */
public class AppLatestInstalledAdapter extends FlexibleAdapter<LatestAppInfoItem> {

    public AppLatestInstalledAdapter(List<LatestAppInfoItem> items) {
        super(items);
    }

    public List<LatestAppInfoItem> getCheckedItems() {
        List<LatestAppInfoItem> checked = new ArrayList<>();
        for (LatestAppInfoItem item : getCurrentItems()) {
            if (item.isChecked()) {
                checked.add(item);
            }
        }
        return checked;
    }

    /** Package names of the checked rows, in list order. */
    public ArrayList<String> getSelectedPackageList() {
        ArrayList<String> packages = new ArrayList<>();
        for (LatestAppInfoItem item : getCheckedItems()) {
            packages.add(item.getAppInfo().packageName);
        }
        return packages;
    }
}
