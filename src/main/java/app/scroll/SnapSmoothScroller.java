/*
 * Smooth scroller with a fixed speed per inch of screen that, when scrolling vertically, aligns
 * the target's top with the list's top, using a LayoutManagerWrapper over the given manager to
 * pick the scroll direction.
 */
package app.scroll;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SnapSmoothScroller extends LinearSmoothScroller {
    
    /**
     * Static and mutable, so a change affects every instance; at 400 dpi the default gives 100 /
     * 400 = 0.25 ms per pixel.
     */
    public static float MILLISECONDS_PER_INCH = 100f;

    public final LayoutManagerWrapper layoutWrapper;

    /**
     * One vector reused by every computeScrollVectorForPosition call, so each call overwrites the
     * previous result.
     */
    public final PointF scrollVector = new PointF(0, 0);
    
    public SnapSmoothScroller(Context context, RecyclerView.LayoutManager mgr) {
        super(context);
        this.layoutWrapper = new LayoutManagerWrapper(mgr);
    }

    @Override // Adjust the scrolling speed
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;        
    }

    @Override
    public final int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

    // direction towards the target, relative to the first completely visible item
    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        int firstVisiblePos = layoutWrapper.findFirstCompletelyVisibleItemPosition();
        // A target equal to the first completely visible position counts as forward.
        int direction = targetPosition < firstVisiblePos ? -1 : 1;

        int orientation = layoutWrapper.getOrientation();

        if (orientation == RecyclerView.HORIZONTAL) {
            scrollVector.set(direction, 0f);
        } else {
            scrollVector.set(0f, direction);
        }

        return scrollVector;
    }
}
