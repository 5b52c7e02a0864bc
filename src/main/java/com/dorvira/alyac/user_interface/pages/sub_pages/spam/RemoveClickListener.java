package com.dorvira.alyac.user_interface.pages.sub_pages.spam;

import android.view.View;

import com.dorvira.alyac.event.event_bus.EventTaxiHub;

import java.util.Collections;

import app.spam.BlacklistManager;
import event.bus.PageFragmentType;

/**
 * Delete icon of one blacklist row: removes the row's entry from the blacklist and asks the spam
 * setting page to reload its list.
 */
public final class RemoveClickListener implements View.OnClickListener {
    public final SpamSettingFragment.SpamBlacklistItem item;

    public RemoveClickListener(SpamSettingFragment.SpamBlacklistItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        BlacklistManager.deleteBlacklist(Collections.singletonList(SpamSettingFragment.SpamBlacklistItem.getModel(item)));
        EventTaxiHub.postRefresh(PageFragmentType.SpamBlacklistPageFragment);
    }
}
