/*
 * Follows the comparison pager and writes each selected page index to the fragment's view model.
 * When a drag caused the change, it smooth-scrolls the thumbnail strip below toward the matching
 * thumbnail. The scroll state and the last selected index are kept between callbacks.
 */
package app.ui.imagecompare;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.databinding.FragmentPageImageComparisonDetailBinding;

public final class ComparisonPageCallback extends ViewPager2.OnPageChangeCallback {

    public boolean isDragging;
    public final ImageComparisonDetailFragment fragment;
    public int previousPosition;

    public ComparisonPageCallback(ViewPager2 viewPager2, ImageComparisonDetailFragment imageComparisonDetailFragment) {
        this.fragment = imageComparisonDetailFragment;
        this.previousPosition = viewPager2.getCurrentItem();
    }

    // 0 = idle, 1 = dragging
    @Override
    public void onPageScrollStateChanged(int state) {
        if (state != 0) {
            if (state != 1) {
                // Settling (state 2) leaves the flag as it was, so a drag that settles onto a new
                // page still counts as a drag when onPageSelected fires.
                return;
            }
            this.isDragging = true;
        } else {
            this.isDragging = false;
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The thumbnail strip follows only page changes started by a drag
        if (this.isDragging) {
            if (this.previousPosition <= position) {
                FragmentPageImageComparisonDetailBinding binding =
                        this.fragment.getBinding();
                RecyclerView recyclerView = binding.recyclerViewBottomViewer;
                ImageDetailGridAdapter thumbnailAdapter = this.fragment.thumbnailAdapter;
                // Forward moves aim columnCount - 1 cells past the page, e.g. page 4 with 11
                // columns scrolls to 14; with a null adapter the offset is 0.
                recyclerView.smoothScrollToPosition(position + (thumbnailAdapter != null ? thumbnailAdapter.getColumnCount() - 1 : 0));
            } else {
                RecyclerView recyclerView2 =
                        this.fragment.getBinding().recyclerViewBottomViewer;
                recyclerView2.smoothScrollToPosition(position);
            }
        }
        this.fragment.getViewModel().setCurrentIndex(position);
        this.previousPosition = position;
    }
}
