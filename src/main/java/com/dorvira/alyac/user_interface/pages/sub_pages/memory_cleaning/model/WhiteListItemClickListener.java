package com.dorvira.alyac.user_interface.pages.sub_pages.memory_cleaning.model;

import android.view.View;

import com.dorvira.alyac.engine.cleaner.process.whitelist.AppInfo;

import eu.davidea.flipview.FlipView;

/**
 * Toggle of a whitelist row: takes a whitelisted app off the list (user selection 1) or puts the
 * app on it as the user's choice (user selection 0), and flips the toggle to match.
 */
public final class WhiteListItemClickListener implements View.OnClickListener {
    public final WhiteListInfoItem item;

    public WhiteListItemClickListener(WhiteListInfoItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        AppInfo appInfo = WhiteListInfoItem.appInfoOf(item);
        boolean whiteListed = item.isWhiteListItem();
        if (whiteListed) {
            appInfo.userSelection = 1;
        } else {
            appInfo.isWhiteList = true;
            appInfo.userSelection = 0;
        }
        ((FlipView) view).flipSilently(!whiteListed);
    }
}
