/*
 * Advertisement row of the menu list that picks its layout by id. An item with id
 * "total_top_advertise" uses its own layout; every other id uses the regular advertisement layout.
 */
package menu.list;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;

import app.ad.list.AdvertisementListItem;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class AdvertisementMenuItem extends AdvertisementListItem {
    @Override
    public int getLayoutRes() {
        if (getId().equals("total_top_advertise")) {
            return R.layout.list_item_total_menu_nam_advertise;
        }
        return R.layout.list_item_total_menu_advertise;
    }

    public AdvertisementMenuItem(@NotNull String id, @NotNull AdvertisementPlacementId advertisementId) {
        super(id, advertisementId);
        // These checks run after super, so a null argument has already reached the parent
        // constructor before the exception.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(advertisementId, "advertisementId");
    }
}
