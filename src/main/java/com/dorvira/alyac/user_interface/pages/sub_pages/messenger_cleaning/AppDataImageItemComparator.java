package com.dorvira.alyac.user_interface.pages.sub_pages.messenger_cleaning;

import java.util.Comparator;

/**
 * Orders the app data image rows by image count, most first.
 */
public final class AppDataImageItemComparator implements Comparator<AppDataImageSummaryPageFragment.AppDataImageItem> {
    @Override
    public int compare(AppDataImageSummaryPageFragment.AppDataImageItem first, AppDataImageSummaryPageFragment.AppDataImageItem second) {
        return Long.compare(second.getCount(), first.getCount());
    }
}
