/*
 * Drives a looping banner pager. Dragging cancels auto-swipe. When scrolling settles at one of
 * three edge positions, the pager jumps without animation to an equivalent inner position;
 * otherwise auto-swipe resumes. state.element is a count shared by reference with the caller, and
 * both the edge positions and the jump targets are multiples of it.
 */
package fragmentevents;

import androidx.viewpager2.widget.ViewPager2;

import com.dorvira.alyac.user_interface.pages.primary_pages.common.BaseNoticeBannerLayout;

import kotlin.jvm.internal.Ref;

public final class BannerPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final BaseNoticeBannerLayout layout;
    public final Ref.IntRef state;
    public final ViewPager2 pager;

    public int currentPage;

    public BannerPageChangeListener(BaseNoticeBannerLayout layout, Ref.IntRef state, ViewPager2 pager) {
        this.layout = layout;
        this.state = state;
        this.pager = pager;
    }

    public final int getCurrentPage() {
        return this.currentPage;
    }

    public final void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            case ViewPager2.SCROLL_STATE_DRAGGING:
                this.layout.cancelAutoSwipe();
                break;
            case ViewPager2.SCROLL_STATE_IDLE:
                // With a count of 3: settling at 0 jumps to 6, and settling at 8 or at 17 jumps to
                // 2. None of the targets is an edge, so the loop can continue in both directions.
                if (currentPage == 0) {
                    // false disables the scroll animation, so the jump is not seen; the resulting
                    // selection updates currentPage through onPageSelected.
                    this.pager.setCurrentItem(this.state.element * 2, false);
                } else if (currentPage == this.state.element * 3 - 1) {
                    this.pager.setCurrentItem(this.state.element - 1, false);
                } else if (currentPage == this.state.element * 6 - 1) {
                    this.pager.setCurrentItem(this.state.element - 1, false);
                } else {
                    this.layout.autoSwipe();
                }
                break;
            default:
                return;
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Stored so the idle handler knows where scrolling stopped, since the idle callback gets
        // no position.
        this.currentPage = position;

        // The indicator receives the count as well as the raw position.
        this.layout.updateIndicator(position, this.state.element);
        this.layout.autoSwipe();
    }

}
