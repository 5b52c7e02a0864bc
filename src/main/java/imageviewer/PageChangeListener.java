/*
 * Keeps a thumbnail strip at the bottom of the viewer in step with the pager and passes each
 * selected page to the fragment. Scroll-state callbacks set a dragging flag. On each selection the
 * strip is scrolled, but only while that flag is set. The fragment is then given the new position,
 * its title, and a check on whether the file still exists.
 */
package imageviewer;

import androidx.viewpager.widget.ViewPager;

import com.dorvira.alyac.view.FixedViewPager;
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final ImageViewerFragment mfragment;
    public int lastPosition;
    public boolean mDragging;

    public PageChangeListener(FixedViewPager fixedViewPager, ImageViewerFragment imageViewerFragment) {
        this.mfragment=imageViewerFragment;
        lastPosition = fixedViewPager.getCurrentItem();
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        // ViewPager reports 0 for idle and 1 for dragging. State 2 (settling) returns early, so
        // the flag keeps its dragging value while a swipe settles.
        if (i != 0) {
            if (i != 1) {
                return;
            }
            this.mDragging = true;
        } else {
            this.mDragging = false;
        }
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {}

    @Override
    public void onPageSelected(int position) {
        if (mDragging){
            if(lastPosition <= position){
                // Moving forward aims columnCount-1 items past the page, for example position 4
                // with 3 columns targets 6. With no bottom adapter the offset is 0.
                mfragment.getBinding().recyclerViewBottomViewer.smoothScrollToPosition(position + (mfragment.bottomAdapter != null? mfragment.bottomAdapter.getColumnCount()-1:0));
            } else {
                mfragment.getBinding().recyclerViewBottomViewer.smoothScrollToPosition(position);
            }
        }

        // The previous position is overwritten only after the comparison above has used it.
        lastPosition = position;
        mfragment.currentPosition = position;
        mfragment.updateTitle(mfragment.currentPosition);
        mfragment.checkNotExistFile(mfragment.currentPosition);
    }
}
