package com.dorvira.alyac.user_interface.pages.sub_pages.first_process;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import walkthrough.WalkThroughPage;

/**
 * Tells each walk-through page when it is selected (and whether it was reached moving forward),
 * and hides the close button on the last page.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final WalkThroughPageFragments fragment;
    public int currentPosition = 0;

    public PageChangeListener(WalkThroughPageFragments fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        ((WalkThroughPage) fragment.mPagerAdapter.getItem(position)).OnPageSelected(position > currentPosition);
        currentPosition = position;

        if (position == fragment.mPagerAdapter.getCount() - 1) {
            fragment.mCloseButton.setVisibility(View.INVISIBLE);
        } else if (fragment.mCloseButton.getVisibility() == View.INVISIBLE) {
            fragment.mCloseButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {}
}
