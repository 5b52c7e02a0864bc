/*
 * Keeps the bottom strip following the main image pager. The scroll-state callbacks set scrolling
 * during a drag and clear it at idle. When a page is selected, the strip is scrolled to match only
 * if the change came from a drag. The fragment's position and shown image are updated on every
 * selection, including programmatic ones.
 */
package app.files2;

import androidx.viewpager.widget.ViewPager;

import com.dorvira.alyac.view.FixedViewPager;
public final class ViewPagerPageListener implements ViewPager.OnPageChangeListener {
    public boolean scrolling;
    public final ImageViewerFragment fragment;

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public ViewPagerPageListener(FixedViewPager fixedViewPager, ImageViewerFragment imageViewerFragment) {
        this.fragment = imageViewerFragment;
        int currentItem = fixedViewPager.getCurrentItem();
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int state) {
        // 0 is idle and 1 is dragging; settling keeps the current value, so a swipe that flings
        // still counts as a drag.
        if (state != 0) {
            if (state == 1) {
                this.scrolling = true;
                return;
            }
            return;
        }
        this.scrolling = false;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageSelected(int position) {
        if (this.scrolling) {
            this.fragment.scrollBottomViewerTo(position);
        }
        this.fragment.position = position;
        this.fragment.showImageAt(position);
    }
}
