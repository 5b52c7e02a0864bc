/*
 * Implements drag-to-select over a RecyclerView. startDragSelection fixes an anchor. After that,
 * each move event and each frame of AutoScrollRunnable finds the item under the finger and calls
 * updateRange, which reports position states to onRangeSelectionChanged. While a drag is active,
 * onInterceptTouchEvent claims the gesture, so the list sends events to onTouchEvent. ACTION_UP
 * (1) or ACTION_CANCEL (3) ends the drag and removes the pending runnable. Near the top or bottom
 * edge, onTouchEvent sets autoScrollSpeed and starts the runnable, which shares dragging, the
 * speed and the last touch point with this class.
 */
package app.telvator;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;

public final class DragSelectHelper implements RecyclerView.OnItemTouchListener {
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * A value of -1 here and in rangeStart and rangeEnd means no drag has started. After that, the
     * range is the inclusive span from the anchor to the latest target.
     */
    public int anchorPosition;
    public final AutoScrollRunnable autoScrollRunnable;
    public int autoScrollSpeed;
    /**
     * True while the runnable is posted, so later move events do not post another copy.
     */
    public boolean autoScrolling;
    public boolean dragging;
    public float lastTouchX;
    public float lastTouchY;
    public final Function2<? super Integer, ? super Boolean, Unit> onRangeSelectionChanged;
    public int rangeEnd;
    public int rangeStart;
    public RecyclerView recyclerView;
    /**
     * Passed for positions entering the range; positions leaving the range are passed its
     * negation.
     */
    public boolean selectState;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public DragSelectHelper(@NotNull Function2<? super Integer, ? super Boolean, Unit> onRangeSelectionChanged) {
        Intrinsics.checkNotNullParameter(onRangeSelectionChanged, "onRangeSelectionChanged");
        this.onRangeSelectionChanged = onRangeSelectionChanged;
        this.selectState = true;
        this.anchorPosition = -1;
        this.rangeStart = -1;
        this.rangeEnd = -1;
        this.autoScrollRunnable = new AutoScrollRunnable(this);
    }

    // Adapter position of the child under the point, with y clamped into the list's height
    public static final int _access$positionUnder(DragSelectHelper helper, RecyclerView view, float x, float y) {
        // Clamping lets a finger past the top or bottom edge still hit the edge row. coerceAtLeast
        // keeps the bound at 0 when the height is 0.
        View child = view.findChildViewUnder(x, RangesKt.coerceIn(y, 0.0f, (float) RangesKt.coerceAtLeast(view.getHeight() - 1, 0)));
        if (child == null) {
            return -1;
        }
        return view.getChildAdapterPosition(child);
    }

    @Override
    public boolean onInterceptTouchEvent(@NotNull RecyclerView rv, @NotNull MotionEvent e) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(e, "e");
        this.recyclerView = rv;
        if (!this.dragging) {
            return false;
        }
        if (e.getActionMasked() == 1 || e.getActionMasked() == 3) {
            this.dragging = false;
            this.autoScrollSpeed = 0;
            this.autoScrolling = false;
            RecyclerView recyclerView2 = this.recyclerView;
            if (recyclerView2 != null) {
                recyclerView2.removeCallbacks(this.autoScrollRunnable);
            }
        }
        // Returns false once this event has ended the drag and true otherwise, so the list keeps
        // routing the gesture here until release.
        return this.dragging;
    }

    @Override
    public void onTouchEvent(@NotNull RecyclerView rv, @NotNull MotionEvent e) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(e, "e");
        if (!this.dragging) {
            return;
        }
        if (e.getActionMasked() == 1 || e.getActionMasked() == 3) {
            this.dragging = false;
            this.autoScrollSpeed = 0;
            this.autoScrolling = false;
            RecyclerView recyclerView2 = this.recyclerView;
            if (recyclerView2 != null) {
                recyclerView2.removeCallbacks(this.autoScrollRunnable);
            }
        } else if (e.getActionMasked() == 2) {
            // Saved so the runnable can keep extending the range while the finger rests and the
            // list scrolls beneath it.
            this.lastTouchX = e.getX();
            this.lastTouchY = e.getY();
            float x = e.getX();
            View findChildViewUnder = rv.findChildViewUnder(x, RangesKt.coerceIn(e.getY(), 0.0f, (float) RangesKt.coerceAtLeast(rv.getHeight() - 1, 0)));
            int i = -1;
            if (findChildViewUnder != null) {
                i = rv.getChildAdapterPosition(findChildViewUnder);
            }
            if (i != -1) {
                updateRange(i);
            }
            // Auto-scroll speeds up the closer the finger is to the top or bottom edge
            float y = e.getY();
            float f = rv.getResources().getDisplayMetrics().density * 72.0f;
            // With density 2, the edge zone is 144 px and the speed cap is 32 px per frame. At y =
            // 36, (144 - 36) / 144 = 0.75, so the speed is -24. Just inside the zone, max keeps
            // the speed at 1 px or more, and outside both zones it is 0.
            this.autoScrollSpeed = y < f ? -((int) Math.max(1.0f, RangesKt.coerceIn((f - y) / f, 0.0f, 1.0f) * (rv.getResources().getDisplayMetrics().density * 16.0f))) : y > ((float) rv.getHeight()) - f ? (int) Math.max(1.0f, RangesKt.coerceIn((y - (((float) rv.getHeight()) - f)) / f, 0.0f, 1.0f) * (rv.getResources().getDisplayMetrics().density * 16.0f)) : 0;
            // A second posted copy would scroll twice per frame.
            if (this.autoScrollSpeed != 0 && !this.autoScrolling) {
                this.autoScrolling = true;
                rv.postOnAnimation(this.autoScrollRunnable);
            }
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * Position -1 is ignored and dragging stays false. The anchor is reported at once because
     * updateRange does nothing until the target leaves the anchor.
     */
    public final void startDragSelection(int position, boolean selectState2) {
        if (position != -1) {
            this.dragging = true;
            this.selectState = selectState2;
            this.anchorPosition = position;
            this.rangeStart = position;
            this.rangeEnd = position;
            this.onRangeSelectionChanged.invoke(Integer.valueOf(position), Boolean.valueOf(selectState2));
        }
    }

    public final void updateRange(int target) {
        // Example: anchor 5, range [5,8], target 6 gives the new range [5,6]. Positions 5 and 6
        // get selectState, then 7 and 8 get its negation. With target 3 instead, 3 to 5 get
        // selectState and 6 to 8 get the negation, so crossing the anchor works.
        int min = Math.min(this.anchorPosition, target);
        int max = Math.max(this.anchorPosition, target);
        // Equal bounds report nothing. Otherwise every position in the new range is reported
        // again, not only the newly added ones.
        if (min != this.rangeStart || max != this.rangeEnd) {
            if (min <= max) {
                int i = min;
                while (true) {
                    this.onRangeSelectionChanged.invoke(Integer.valueOf(i), Boolean.valueOf(this.selectState));
                    if (i == max) {
                        break;
                    }
                    i++;
                }
            }
            if (min > this.rangeStart) {
                for (int i2 = this.rangeStart; i2 < min; i2++) {
                    this.onRangeSelectionChanged.invoke(Integer.valueOf(i2), Boolean.valueOf(!this.selectState));
                }
            }
            int i3 = this.rangeEnd;
            if (max < i3) {
                int i4 = max + 1;
                if (i4 <= i3) {
                    while (true) {
                        this.onRangeSelectionChanged.invoke(Integer.valueOf(i4), Boolean.valueOf(!this.selectState));
                        if (i4 == i3) {
                            break;
                        }
                        i4++;
                    }
                }
            }
            this.rangeStart = min;
            this.rangeEnd = max;
        }
    }
}
