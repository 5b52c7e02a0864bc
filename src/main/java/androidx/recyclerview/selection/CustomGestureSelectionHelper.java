/*
 * Touch listener that carries a drag-to-extend selection gesture on a RecyclerView while its
 * selectionActive flag is set. While the flag is set, move events extend the tracker's provisional
 * range to the item under the finger and drive the auto scroller. An up event merges the
 * provisional range into the selection and ends the gesture. Ending a gesture stops the auto
 * scroller and operation monitor and tells the optional long-press listener.
 */
package androidx.recyclerview.selection;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.core.util.Preconditions;
import androidx.recyclerview.widget.RecyclerView;

public class CustomGestureSelectionHelper implements RecyclerView.OnItemTouchListener, Resettable {
    public final AutoScroller autoScroller;
    /**
     * Optional, and null means the end of a gesture is not reported.
     */
    public CustomSelectionTracker.LongPressSelectionListener longPressListener;
    public final OperationMonitor operationMonitor;
    public final SelectionTracker.SelectionPredicate selectionPredicate;
    /**
     * Gates all gesture handling and also serves as isResetRequired(); this class only ever sets
     * it to false.
     */
    public boolean selectionActive = false;
    public final DefaultSelectionTracker selectionTracker;
    public final GestureSelectionHelper.RecyclerViewDelegate viewDelegate;

    @VisibleForTesting
    public static abstract class ViewDelegate {
    }

    public CustomGestureSelectionHelper(DefaultSelectionTracker defaultSelectionTracker, SelectionTracker.SelectionPredicate selectionPredicate, GestureSelectionHelper.RecyclerViewDelegate recyclerViewDelegate, AutoScroller autoScroller, OperationMonitor operationMonitor) {
        // The checks on true do nothing, so only selectionPredicate and operationMonitor are
        // validated, and each throws IllegalArgumentException when null.
        Preconditions.checkArgument(true);
        Preconditions.checkArgument(selectionPredicate != null);
        Preconditions.checkArgument(true);
        Preconditions.checkArgument(true);
        Preconditions.checkArgument(operationMonitor != null);
        this.selectionTracker = defaultSelectionTracker;
        this.selectionPredicate = selectionPredicate;
        this.viewDelegate = recyclerViewDelegate;
        this.autoScroller = autoScroller;
        this.operationMonitor = operationMonitor;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override // androidx.recyclerview.selection.Resettable
    public boolean isResetRequired() {
        return this.selectionActive;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
    public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
        // While the gesture is active, the event is handled here as well, so it takes effect even
        // before interception begins.
        if (this.selectionActive) {
            onTouchEvent(recyclerView, motionEvent);
        }
        int actionMasked = motionEvent.getActionMasked();
        // Only ACTION_UP (1) and ACTION_MOVE (2) are claimed, and only if the gesture is still
        // active after the handling above. For example, an UP that ends the gesture clears the
        // flag first, so this returns false.
        if (actionMasked == 1 || actionMasked == 2) {
            return this.selectionActive;
        }
        return false;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
    public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
        if (this.selectionActive) {
            DefaultSelectionTracker defaultSelectionTracker = this.selectionTracker;
            // A range that is no longer active ends the gesture at once, but the event's action is
            // still examined below.
            boolean rangeActive = defaultSelectionTracker.isRangeActive();
            OperationMonitor operationMonitor = this.operationMonitor;
            AutoScroller autoScroller = this.autoScroller;
            if (!rangeActive) {
                this.selectionActive = false;
                autoScroller.reset();
                operationMonitor.stop();
                CustomSelectionTracker.LongPressSelectionListener longPressSelectionListener = this.longPressListener;
                if (longPressSelectionListener != null) {
                    longPressSelectionListener.onEnd();
                }
            }
            int actionMasked = motionEvent.getActionMasked();
            // ACTION_UP (1) falls through to the merge below, ACTION_MOVE (2) extends the range,
            // and every other action is ignored.
            if (actionMasked != 1) {
                if (actionMasked != 2) {
                    return;
                }
                // The range grows to this position only if the predicate allows selecting it, but
                // auto-scroll follows the event origin either way.
                int position = this.viewDelegate.getLastGlidedItemPosition(motionEvent);
                if (this.selectionPredicate.canSetStateAtPosition(position, true)) {
                    defaultSelectionTracker.extendProvisionalRange(position);
                }
                autoScroller.scroll(MotionEvents.getOrigin(motionEvent));
                return;
            }
            // Turns the provisional range into real selection, then runs the same shutdown as for
            // a lost range.
            defaultSelectionTracker.mergeProvisionalSelection();
            this.selectionActive = false;
            autoScroller.reset();
            operationMonitor.stop();
            CustomSelectionTracker.LongPressSelectionListener longPressSelectionListener2 = this.longPressListener;
            if (longPressSelectionListener2 != null) {
                longPressSelectionListener2.onEnd();
            }
        }
    }

    @Override // androidx.recyclerview.selection.Resettable
    public void reset() {
        // Unlike ending a gesture, reset does not call operationMonitor.stop() or the long-press
        // listener's onEnd().
        this.selectionActive = false;
        this.autoScroller.reset();
    }

    /**
     * Passing null stops end notifications; build() calls this only when a listener was supplied.
     */
    public void setLongPressSelectionListener(CustomSelectionTracker.LongPressSelectionListener longPressSelectionListener) {
        this.longPressListener = longPressSelectionListener;
    }

    /**
     * Separate from GestureSelectionHelper.RecyclerViewDelegate, which is the type the
     * viewDelegate field actually holds.
     */
    @VisibleForTesting
    public static final class RecyclerViewDelegate extends GestureSelectionHelper.ViewDelegate {
    }
}
