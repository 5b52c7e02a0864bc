package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import com.dorvira.alyac.ui.custom_views.CheckableImageView;
import com.dorvira.alyac.user_interface.pages.sub_pages.app_management.adapter.LatestAppInfoItem;

import ho.AppLatestInstalledState;
import listener.LatestItemClickListener;

/**
 * Row click of AppLatestInstalledInfoCardViewBinder's grid: toggles the row's check (apps on the
 * uninstall white list can't be checked) and enables delete while any row is checked.
 */
public final class ItemClickFunction implements LatestItemClickListener {

    public final AppLatestInstalledInfoCardViewBinder binder;

    public ItemClickFunction(AppLatestInstalledInfoCardViewBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onItemClicked(LatestAppInfoItem item, boolean isWhiteList, CheckableImageView checkBox) {
        if (isWhiteList) {
            return;
        }
        item.setChecked(!item.isChecked());
        checkBox.setChecked(item.isChecked());
        if (binder.mDeleteButton != null) {
            binder.mDeleteButton.setEnabled(AppLatestInstalledState.INSTANCE.getAdapter().getCheckedItems().size() > 0);
        }
    }
}
