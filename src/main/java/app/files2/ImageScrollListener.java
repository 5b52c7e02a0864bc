/*
 * Keeps the image viewer's bottom thumbnail strip and main pager in step. On each scroll it finds
 * the strip's snapped child. While the user drags, it turns that adapter position into an image
 * index by subtracting the leading empty count, then moves the pager and the fragment to it. It
 * also loads the snapped item's thumbnail into the centred detail view, sized from the strip
 * adapter's width, and skips this when the path is unchanged. The scroll-state callbacks set and
 * clear the scrolling flag, and onScrolled reads it.
 */
package app.files2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.filecleaner.FileInfo;
import app.ui.imagecompare.ImageDetailGridAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.glide.ImageViewBindingsKt;

public final class ImageScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Path of the thumbnail last shown in the centre view; it starts empty so the first snapped
     * FileInfo always loads.
     */
    public String lastPath = "";
    public final ImageViewerFragment fragment;
    /**
     * True from the start of a drag until the strip comes to rest, so programmatic scrolls do not
     * drive the pager.
     */
    public boolean scrolling;
    public final LinearSnapHelper snapHelper;
    public final RecyclerView recyclerView;

    public final String getLastPath() {
        return this.lastPath;
    }

    public final boolean getScrolling() {
        return this.scrolling;
    }

    public ImageScrollListener(LinearSnapHelper linearSnapHelper, ImageViewerFragment imageViewerFragment, RecyclerView recyclerView) {
        this.snapHelper = linearSnapHelper;
        this.fragment = imageViewerFragment;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // In RecyclerView scroll states, 0 is idle and 1 is dragging; settling (2) leaves the flag
        // as it is, so a fling after a drag still counts as user scrolling until the strip is
        // idle.
        if (newState != 0) {
            if (newState == 1) {
                this.scrolling = true;
                return;
            }
            return;
        }
        this.scrolling = false;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        String str;
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // With no snapped child, for example in an empty strip, the callback ends early.
        View findSnapView = this.snapHelper.findSnapView(layoutManager);
        if (findSnapView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager2 = recyclerView.getLayoutManager();
        if (layoutManager2 == null) {
            return;
        }
        int position = layoutManager2.getPosition(findSnapView);
        if (this.scrolling) {
            // Leading empty items come before the first image; e.g. with 2 of them, adapter
            // position 5 maps to image 3, while positions 0 and 1 give negative indices that are
            // ignored.
            int bottomViewerLeadingEmptyCount = position - this.fragment.bottomViewerLeadingEmptyCount();
            if (bottomViewerLeadingEmptyCount >= 0 && bottomViewerLeadingEmptyCount < this.fragment.imagePaths.size()) {
                ImageViewerFragment imageViewerFragment = this.fragment;
                imageViewerFragment.getBinding().viewPagerImage.setCurrentItem(bottomViewerLeadingEmptyCount);
                imageViewerFragment.position = bottomViewerLeadingEmptyCount;
                // The fragment's position is stored before showImageAt so the two stay in
                // agreement.
                imageViewerFragment.showImageAt(bottomViewerLeadingEmptyCount);
            }
        }
        ImageDetailGridAdapter imageDetailGridAdapter = this.fragment.bottomAdapter;
        List<Object> list = imageDetailGridAdapter == null ? null : imageDetailGridAdapter.getList();
        // getOrNull gives null for an out-of-range position, and like any entry that is not a
        // FileInfo, this ends the callback.
        Object orNull = list == null ? null : CollectionsKt.getOrNull(list, position);
        FileInfo fileInfo = orNull instanceof FileInfo ? (FileInfo) orNull : null;
        if (fileInfo == null || (str = fileInfo.path) == null || Intrinsics.areEqual(this.lastPath, str)) {
            return;
        }
        ImageDetailGridAdapter bottomAdapter = this.fragment.bottomAdapter;
        // Falls back to a width of 0 when no adapter is attached.
        int width = bottomAdapter != null ? bottomAdapter.getWidth() : 0;
        ImageViewerFragment imageViewerFragment2 = this.fragment;
        ImageView imageView = imageViewerFragment2.getBinding().imageViewCenterDetail;
        Intrinsics.checkNotNullExpressionValue(imageView, "imageViewCenterDetail");
        ImageViewBindingsKt.loadThumbnail(imageView, str, width, width);
        ViewGroup.LayoutParams layoutParams = imageViewerFragment2.getBinding().imageViewCenterDetail.getLayoutParams();
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            // 12dp extra around the centered thumbnail
            int dpToPx = (int) (12 * this.recyclerView.getResources().getDisplayMetrics().density);
            ((ConstraintLayout.LayoutParams) layoutParams).width = width + dpToPx;
            ((ConstraintLayout.LayoutParams) layoutParams).height = width + dpToPx;
            // Worked example: at density 2.0, 12dp is 24px, so a 100px thumbnail gives a 124px
            // square view.
            imageViewerFragment2.getBinding().imageViewCenterDetail.setLayoutParams(layoutParams);
        }
        // The path is recorded only once the load is set up, so a later snap to the same path
        // skips reloading.
        this.lastPath = str;
    }

    public final void setLastPath(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.lastPath = str;
    }

    public final void setScrolling(boolean z) {
        this.scrolling = z;
    }
}
