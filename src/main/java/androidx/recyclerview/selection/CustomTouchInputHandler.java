/*
 * Touch-screen gesture handler for the selection tracker, registered with the builder's
 * gestureRouter for touch tool types. Once anything is selected, taps toggle or add items. When
 * nothing is selected, a tap selects only through an item's hotspot and otherwise goes to the
 * item-activation listener. A long press selects or deselects the pressed item and can anchor a
 * range, and the builder supplies runnables for haptics, long-press start and range follow-up.
 */
package androidx.recyclerview.selection;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.core.util.Preconditions;

import app.dispatch5.TaskDispatcher;

public class CustomTouchInputHandler<K> extends MotionInputHandler<K> {
    public final OnDragInitiatedListener dragInitiatedListener;
    public final Runnable hapticRunnable;
    public final ItemDetailsLookup itemDetailsLookup;
    public final OnItemActivatedListener itemActivatedListener;
    public final Runnable longPressStartRunnable;
    /**
     * A TaskDispatcher that build() wraps around the gesture helper; it runs after long presses
     * that anchor or start a range under multi-select.
     */
    public final TaskDispatcher selectionDoneRunnable;
    public final SelectionTracker.SelectionPredicate selectionPredicate;

    public CustomTouchInputHandler(DefaultSelectionTracker defaultSelectionTracker, ItemKeyProvider itemKeyProvider, ItemDetailsLookup itemDetailsLookup, SelectionTracker.SelectionPredicate selectionPredicate, TaskDispatcher taskDispatcher, OnDragInitiatedListener onDragInitiatedListener, OnItemActivatedListener onItemActivatedListener, FocusDelegate focusDelegate, Runnable hapticRunnable, Runnable longPressStartRunnable) {
        super(defaultSelectionTracker, itemKeyProvider, focusDelegate);
        // Only the lookup, the predicate and both listeners are validated; the checks on true do
        // nothing.
        Preconditions.checkArgument(itemDetailsLookup != null);
        Preconditions.checkArgument(selectionPredicate != null);
        Preconditions.checkArgument(true);
        Preconditions.checkArgument(onItemActivatedListener != null);
        Preconditions.checkArgument(onDragInitiatedListener != null);
        Preconditions.checkArgument(true);
        this.itemDetailsLookup = itemDetailsLookup;
        this.selectionPredicate = selectionPredicate;
        this.selectionDoneRunnable = taskDispatcher;
        this.itemActivatedListener = onItemActivatedListener;
        this.dragInitiatedListener = onDragInitiatedListener;
        this.hapticRunnable = hapticRunnable;
        this.longPressStartRunnable = longPressStartRunnable;
    }

    @Override // androidx.recyclerview.selection.MotionInputHandler
    public boolean onDoubleTapEvent(MotionEvent motionEvent) {
        return motionEvent.getActionMasked() == 1 && onSingleTapUp(motionEvent);
    }

    @Override // androidx.recyclerview.selection.MotionInputHandler
    public void onLongPress(@NonNull MotionEvent motionEvent) {
        ItemDetailsLookup itemDetailsLookup = this.itemDetailsLookup;
        // Nothing happens unless the lookup's a() check passes and details exist for the pressed
        // point.
        if (itemDetailsLookup.a(motionEvent)) {
            ItemDetailsLookup.ItemDetails itemDetails = itemDetailsLookup.getItemDetails(motionEvent);
            if (itemDetails == null) {
                return;
            }
            // Runs before any selection change, so onStart fires even when the branches below end
            // up changing nothing.
            this.longPressStartRunnable.run();
            // When c(motionEvent) holds, a(itemDetails) handles the press and haptics follow, and
            // the other branches are skipped.
            if (c(motionEvent)) {
                a(itemDetails);
                this.hapticRunnable.run();
                return;
            }
            // For an item that is already selected, haptics run only if the drag listener accepts.
            // With multi-select, the item becomes the range anchor and is deselected, then the
            // dispatcher runs.
            if (this.a.isSelected(itemDetails.getSelectionKey())) {
                if (this.dragInitiatedListener.onDragInitiated(motionEvent)) {
                    this.hapticRunnable.run();
                }
                if (this.selectionPredicate.canSelectMultiple()) {
                    this.a.anchorRange(itemDetails.getPosition());
                    this.a.deselect(itemDetails.getSelectionKey());
                    this.selectionDoneRunnable.run();
                    return;
                }
                return;
            }
            // An unselected item is selected only if the predicate allows it. The dispatcher runs
            // only when multi-select is on and a range is active afterwards, while haptics follow
            // any permitted selection.
            if (this.selectionPredicate.canSetStateForKey(itemDetails.getSelectionKey(), true)) {
                b(itemDetails);
                if (this.selectionPredicate.canSelectMultiple() && this.a.isRangeActive()) {
                    this.selectionDoneRunnable.run();
                }
                this.hapticRunnable.run();
            }
        }
    }

    /**
     * Returns whether the tap was consumed. A tap off any item, or on one without a key, clears
     * the selection and returns clearSelection's result.
     */
    @Override // androidx.recyclerview.selection.MotionInputHandler
    public boolean onSingleTapUp(@NonNull MotionEvent motionEvent) {
        ItemDetailsLookup.ItemDetails itemDetails = this.itemDetailsLookup.getItemDetails(motionEvent);
        DefaultSelectionTracker defaultSelectionTracker = this.a;
        if (itemDetails == null || !itemDetails.hasSelectionKey()) {
            return defaultSelectionTracker.clearSelection();
        }
        // With a selection present, every tap on a keyed item is consumed: the c() route runs
        // first, otherwise a selected item is deselected and an unselected one goes to b().
        if (defaultSelectionTracker.hasSelection()) {
            if (c(motionEvent)) {
                a(itemDetails);
                return true;
            }
            if (defaultSelectionTracker.isSelected(itemDetails.getSelectionKey())) {
                defaultSelectionTracker.deselect(itemDetails.getSelectionKey());
                return true;
            }
            b(itemDetails);
            return true;
        }
        // With nothing selected, only a tap in the item's selection hotspot starts a selection;
        // any other tap goes to the activation listener, whose answer is returned.
        if (itemDetails.inSelectionHotspot(motionEvent)) {
            b(itemDetails);
            return true;
        }
        return this.itemActivatedListener.onItemActivated(itemDetails, motionEvent);
    }
}
