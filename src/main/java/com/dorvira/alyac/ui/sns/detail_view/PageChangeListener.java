package com.dorvira.alyac.ui.sns.detail_view;

import androidx.viewpager.widget.ViewPager;

/**
 * Turning to another file shows that file's check state and information.
 */
final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private final SnsFileViewActivity activity;

    PageChangeListener(SnsFileViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.syncCheckState(position);
    }
}
