/*
 * Keeps a ViewPager2 carousel looping, and drives the layout's indicator and auto-swipe hooks as
 * pages change. The pager holds pageCount pages three times over. onPageSelected records the page
 * and refreshes the indicator. When scrolling settles at either outer end, the listener quietly
 * moves to the matching slot in another copy, which fires onPageSelected again.
 */
package app.advertisement.carousel;

import androidx.viewpager2.widget.ViewPager2;

import com.dorvira.alyac.advertisement.v2.view.BaseCircularAdLayout;

public final class CarouselPageListener extends ViewPager2.OnPageChangeCallback {
    /**
     * Last page reported by onPageSelected or setCurrentPage; it is read when scrolling goes idle.
     */
    public int currentPage;
    public final BaseCircularAdLayout layout;
    public final int pageCount;
    public final ViewPager2 pager;

    public final int getCurrentPage() {
        return this.currentPage;
    }

    @Override
    public void onPageSelected(int page) {
        this.currentPage = page;
        int pageCount = this.pageCount;
        BaseCircularAdLayout layout = this.layout;
        layout.updateIndicator(page, pageCount);
        BaseCircularAdLayout._access$autoSwipe(layout);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        BaseCircularAdLayout layout = this.layout;
        switch (state) {
            // State 0 is ViewPager2.SCROLL_STATE_IDLE. With pageCount 3 the list has 9 items:
            // going idle on 0 jumps to 6, and going idle on 8 jumps to 2.
            case 0: {
                int curr = this.currentPage;
                int pageCount = this.pageCount;
                ViewPager2 pager = this.pager;
                // At either end of the tripled page list, jump back without animation
                if (curr == 0) {
                    pager.setCurrentItem(pageCount * 2, false);
                } else if (curr == pageCount * 3 - 1) {
                    pager.setCurrentItem(pageCount - 1, false);
                } else {
                    BaseCircularAdLayout._access$autoSwipe(layout);
                }
                break;
            }
            // State 1 is SCROLL_STATE_DRAGGING, so auto-swipe is cancelled while the user drags.
            case 1: {
                BaseCircularAdLayout._access$cancelAutoSwipe(layout);
                break;
            }
        }

    }


    public final void setCurrentPage(int page) {
        this.currentPage = page;
    }

    public CarouselPageListener(BaseCircularAdLayout layout, int pageCount, ViewPager2 pager) {
        this.layout = layout;
        this.pageCount = pageCount;
        this.pager = pager;
    }
}
