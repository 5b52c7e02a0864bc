/*
 * A Runnable with three behaviours chosen by the action id. Ids 0 and 1 come from the
 * five-argument constructor and scroll a horizontal list so the item at a position sits centred,
 * re-posting themselves as id 1 until the list has a non-zero width. The four-argument constructor
 * fixes the id at 2; when run, it passes its bitmap, two integers and image view to an outside
 * helper. target and helper hold different types for each id and are cast back in run.
 */
package app.files2;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToCenterRunnable implements Runnable {
    public final int actionId;
    public final Object target;
    /**
     * For ids 0 and 1, the pixel width of one item; for id 2, the first integer handed to the
     * helper.
     */
    public final int itemWidth;
    public final int position;
    public final Object helper;

    public ScrollToCenterRunnable(Bitmap bitmap, int i, int i2, ImageView imageView) {
        this.actionId = 2;
        this.target = bitmap;
        this.itemWidth = i;
        this.position = i2;
        this.helper = imageView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.actionId) {
            case 0:
                RecyclerView recyclerView = (RecyclerView) this.target;
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.helper;
                ImageViewerFragment.Companion companion = ImageViewerFragment.Companion;
                int width = recyclerView.getWidth();
                int i = this.itemWidth;
                int i2 = this.position;
                // Not laid out yet: retry once the view has a width
                if (width <= 0) {
                    recyclerView.post(new ScrollToCenterRunnable(recyclerView, i, linearLayoutManager, i2, 1));
                    return;
                } else {
                    // The offset centres the item: e.g. a 1080px list and a 200px item give (1080
                    // - 200) / 2 = 440px from the start edge. An item wider than the list gives a
                    // negative offset.
                    linearLayoutManager.scrollToPositionWithOffset(i2, (width - i) / 2);
                    return;
                }
            case 1:
                RecyclerView recyclerView2 = (RecyclerView) this.target;
                LinearLayoutManager linearLayoutManager2 = (LinearLayoutManager) this.helper;
                ImageViewerFragment.Companion companion2 = ImageViewerFragment.Companion;
                int width2 = recyclerView2.getWidth();
                int i3 = this.itemWidth;
                int i4 = this.position;
                // Same steps as id 0; a retry always re-posts with id 1.
                if (width2 <= 0) {
                    recyclerView2.post(new ScrollToCenterRunnable(recyclerView2, i3, linearLayoutManager2, i4, 1));
                    return;
                } else {
                    linearLayoutManager2.scrollToPositionWithOffset(i4, (width2 - i3) / 2);
                    return;
                }
            default:
                com.mbridge.msdk.config.dynamic.utils.image.b_2.g((Bitmap) this.target, this.itemWidth, this.position, (ImageView) this.helper);
                return;
        }
    }

    public ScrollToCenterRunnable(RecyclerView recyclerView, int i, LinearLayoutManager linearLayoutManager, int i2, int i3) {
        this.actionId = i3;
        this.target = recyclerView;
        this.itemWidth = i;
        this.helper = linearLayoutManager;
        this.position = i2;
    }
}
