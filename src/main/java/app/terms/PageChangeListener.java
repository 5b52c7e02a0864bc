/*
 * Reacts to page selection in the walk-through pager. It tells the newly selected page whether the
 * user moved forward, remembers that position, and hides the close button on the last page while
 * restoring it on any other page.
 */
package app.terms;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import walkthrough.WalkThroughPage;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {

    public final WalkThroughFragment fragment;
    public int currentPosition;

    public PageChangeListener(WalkThroughFragment pref) {
        fragment = pref;
        currentPosition = 0;
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {}

    @Override
    public void onPageSelected(int i) {
        ((WalkThroughPage) fragment.pagerAdapter.getItem(i)).OnPageSelected(i > currentPosition);
        // Updated only after the page is notified, so the forward test compares against the
        // previous page; moving from 2 to 3 passes true, from 3 to 2 passes false.
        currentPosition = i;

        if (i == fragment.pagerAdapter.getCount() - 1) {
            fragment.closeButton.setVisibility(View.INVISIBLE);
        } else if (fragment.closeButton.getVisibility() == View.INVISIBLE) {
            fragment.closeButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {}
}
