/*
 * Assembles a selection tracker for a RecyclerView together with the listeners that feed it touch,
 * mouse and band-drag input. The Builder takes the required collaborators up front, and optional
 * with-methods replace its defaults. build() creates a DefaultSelectionTracker, adds three item
 * touch listeners to the RecyclerView, registers the touch and mouse handlers against tool types,
 * and hands the stateful parts to a ResetManager. Most settings are read when build() runs, so set
 * them first; the long-press onStart is the exception because it reads the listener field each
 * time it fires.
 */
package androidx.recyclerview.selection;

import android.content.Context;
import android.view.GestureDetector;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.util.Preconditions;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;
import app.dispatch5.TaskDispatcher;

import app.surface.tasks.ResultConsumer;

public class CustomSelectionTracker {

    public static final class Builder<K> {
        public final RecyclerView.Adapter adapter;
        /**
         * Defaults to a NonDraggableArea over the RecyclerView and lookup, and is consulted only
         * when band selection is built.
         */
        public BandPredicate bandPredicate;
        /**
         * Drawable for the band overlay, used only when band selection is enabled.
         */
        public int bandOverlayResId;
        /**
         * This listener and the item-activated and drag listeners stay null until set, and build()
         * fills any null one with a fallback that returns false.
         */
        public OnContextClickListener contextClickListener;
        public final Context context;
        public final ItemDetailsLookup itemDetailsLookup;
        public final ItemKeyProvider itemKeyProvider;
        public OnItemActivatedListener itemActivatedListener;
        public OnDragInitiatedListener dragInitiatedListener;
        /**
         * Optional and never defaulted. build() passes it to the gesture helper only if it is
         * non-null, while the long-press start runnable reads this field each time it runs.
         */
        public LongPressSelectionListener longPressSelectionListener;
        /**
         * Shared by the gesture helper, the band helper and the ResetManager, so a custom monitor
         * is wired to all of them.
         */
        public OperationMonitor operationMonitor;
        public final RecyclerView recyclerView;
        public SelectionTracker.SelectionPredicate selectionPredicate;
        public final StorageStrategy storageStrategy;
        public FocusDelegate focusDelegate;
        public final String trackerKey;
        /**
         * Tool types treated as touch; the default 1 is MotionEvent.TOOL_TYPE_FINGER.
         */
        public int[] gestureToolTypes = {1};
        /**
         * Tool types given the mouse handler; the default 3 is MotionEvent.TOOL_TYPE_MOUSE.
         */
        public int[] pointerToolTypes = {3};

        public Builder(@NonNull String trackerKey, @NonNull RecyclerView recyclerView, @NonNull ItemKeyProvider<K> itemKeyProvider, @NonNull ItemDetailsLookup<K> itemDetailsLookup, @NonNull StorageStrategy<K> storageStrategy) {
            // Always true, so the storageStrategy check below reduces to storageStrategy != null.
            boolean nonNull = true;
            this.selectionPredicate = SelectionPredicates.createSelectAnything();
            this.operationMonitor = new OperationMonitor();
            this.focusDelegate = new FocusDelegate$1();
            this.bandOverlayResId = R.drawable.selection_band_overlay;
            // The null check runs before trim(), so a null key fails with IllegalArgumentException
            // rather than NullPointerException. A blank key such as "  " also fails.
            Preconditions.checkArgument(trackerKey != null);
            Preconditions.checkArgument(!trackerKey.trim().isEmpty());
            Preconditions.checkArgument(recyclerView != null);
            this.trackerKey = trackerKey;
            this.recyclerView = recyclerView;
            this.context = recyclerView.getContext();
            // The adapter must already be attached when the Builder is created; it is captured
            // here, so a later setAdapter is not seen.
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            this.adapter = adapter;
            Preconditions.checkArgument(adapter != null);
            Preconditions.checkArgument(itemKeyProvider != null);
            Preconditions.checkArgument(itemDetailsLookup != null);
            Preconditions.checkArgument(storageStrategy == null ? false : nonNull);
            this.itemDetailsLookup = itemDetailsLookup;
            this.itemKeyProvider = itemKeyProvider;
            this.storageStrategy = storageStrategy;
            this.bandPredicate = new BandPredicate.NonDraggableArea(recyclerView, itemDetailsLookup);
        }

        /**
         * Wires all input handling and returns the tracker. Each call creates a new tracker and
         * adds another three listeners to the RecyclerView, so calling it twice leaves two sets
         * attached.
         */
        @NonNull
        public SelectionTracker<K> build() {
            final DefaultSelectionTracker selectionTracker = new DefaultSelectionTracker(this.trackerKey, this.itemKeyProvider, this.selectionPredicate, this.storageStrategy);
            RecyclerView recyclerView = this.recyclerView;
            EventBridge.install(this.adapter, selectionTracker, this.itemKeyProvider, new ResultConsumer(recyclerView, 2));
            // One auto scroller drives scrolling for both the gesture helper and the band helper.
            ViewAutoScroller viewAutoScroller = new ViewAutoScroller(new ViewAutoScroller.RuntimeHost(recyclerView));
            // The detector reports to gestureRouter, and the touch and mouse handlers are
            // registered with it against tool types below.
            GestureRouter gestureRouter = new GestureRouter();
            GestureDetector gestureDetector = new GestureDetector(this.context, gestureRouter);
            // Captures the predicate and monitor as they are now, so with-method changes made
            // after build() do not reach it.
            final CustomGestureSelectionHelper customGestureSelectionHelper = new CustomGestureSelectionHelper(selectionTracker, this.selectionPredicate, new GestureSelectionHelper.RecyclerViewDelegate(recyclerView), viewAutoScroller, this.operationMonitor);
            LongPressSelectionListener longPressSelectionListener = this.longPressSelectionListener;
            if (longPressSelectionListener != null) {
                customGestureSelectionHelper.setLongPressSelectionListener(longPressSelectionListener);
            }
            EventRouter eventRouter = new EventRouter();
            GestureDetectorWrapper gestureDetectorWrapper = new GestureDetectorWrapper(gestureDetector);
            EventRouter eventRouter2 = new EventRouter();
            final EventBackstop eventBackstop = new EventBackstop();
            DisallowInterceptFilter disallowInterceptFilter = new DisallowInterceptFilter(eventBackstop);
            eventRouter2.a(1, disallowInterceptFilter);
            // RecyclerView offers events to item touch listeners in the order they were added. So
            // eventRouter sees each event first, then the gesture detector wrapper, then
            // eventRouter2 with its DisallowInterceptFilter.
            recyclerView.addOnItemTouchListener(eventRouter);
            recyclerView.addOnItemTouchListener(gestureDetectorWrapper);
            recyclerView.addOnItemTouchListener(eventRouter2);
            ResetManager resetManager = new ResetManager();
            selectionTracker.addObserver(resetManager.c);
            eventRouter.a(0, resetManager.b);
            // Every stateful part built so far goes to the ResetManager, including the operation
            // monitor's member b; the band helper joins later, and only if it is created.
            resetManager.a(selectionTracker);
            resetManager.a(this.operationMonitor.b);
            resetManager.a(customGestureSelectionHelper);
            resetManager.a(gestureDetectorWrapper);
            resetManager.a(eventRouter);
            resetManager.a(eventRouter2);
            resetManager.a(eventBackstop);
            resetManager.a(disallowInterceptFilter);
            OnDragInitiatedListener onDragInitiatedListener = this.dragInitiatedListener;
            // Missing listeners get fallbacks that return false. The fallbacks are stored back in
            // the builder, so a later build() reuses them.
            this.dragInitiatedListener = onDragInitiatedListener == null ? new CustomSelectionTracker$Builder$1() : onDragInitiatedListener;
            OnItemActivatedListener onItemActivatedListener = this.itemActivatedListener;
            this.itemActivatedListener = onItemActivatedListener == null ? new CustomSelectionTracker$Builder$2() : onItemActivatedListener;
            OnContextClickListener onContextClickListener = this.contextClickListener;
            this.contextClickListener = onContextClickListener == null ? new CustomSelectionTracker$Builder$3() : onContextClickListener;
            SelectionTracker.SelectionPredicate selectionPredicate = this.selectionPredicate;
            // Built around the gesture helper and given to the touch handler, which runs it after
            // long presses that anchor or start a range under multi-select.
            TaskDispatcher taskDispatcher = new TaskDispatcher(customGestureSelectionHelper, 5);
            OnDragInitiatedListener onDragInitiatedListener2 = this.dragInitiatedListener;
            OnItemActivatedListener onItemActivatedListener2 = this.itemActivatedListener;
            FocusDelegate focusDelegate = this.focusDelegate;
            // performHapticFeedback(0) uses HapticFeedbackConstants.LONG_PRESS.
            Runnable hapticRunnable = new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    Builder.this.recyclerView.performHapticFeedback(0);
                }
            };
            // Runs at the start of each handled long press: it sets eventBackstop.a and calls
            // onStart, reading the listener field at run time.
            Runnable longPressStartRunnable = new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    eventBackstop.a = true;
                    LongPressSelectionListener longPressSelectionListener2 = Builder.this.longPressSelectionListener;
                    if (longPressSelectionListener2 != null) {
                        longPressSelectionListener2.onStart();
                    }
                }
            };
            final CustomTouchInputHandler customTouchInputHandler = new CustomTouchInputHandler(selectionTracker, this.itemKeyProvider, this.itemDetailsLookup, selectionPredicate, taskDispatcher, onDragInitiatedListener2, onItemActivatedListener2, focusDelegate, hapticRunnable, longPressStartRunnable);
            // Each touch tool type routes gestures to the touch handler and also puts the gesture
            // helper in eventRouter under that type. An empty array leaves touch unhandled.
            for (int i : this.gestureToolTypes) {
                gestureRouter.register(i, customTouchInputHandler);
                eventRouter.a(i, customGestureSelectionHelper);
            }
            final MouseInputHandler mouseInputHandler = new MouseInputHandler(selectionTracker, this.itemKeyProvider, this.itemDetailsLookup, this.contextClickListener, this.itemActivatedListener, this.focusDelegate);
            // Pointer tool types get only the mouse handler, with no gesture helper.
            for (int i2 : this.pointerToolTypes) {
                gestureRouter.register(i2, mouseInputHandler);
            }
            // Band selection is built only when itemKeyProvider.a is 0 and the predicate allows
            // multiple selection; otherwise the drag interceptor receives null for it.
            BandSelectionHelper bandSelectionHelper = null;
            if (this.itemKeyProvider.a == 0 && this.selectionPredicate.canSelectMultiple()) {
                int overlayResId = this.bandOverlayResId;
                SelectionTracker.SelectionPredicate selectionPredicate2 = this.selectionPredicate;
                BandPredicate bandPredicate = this.bandPredicate;
                FocusDelegate focusDelegate2 = this.focusDelegate;
                OperationMonitor operationMonitor = this.operationMonitor;
                ItemKeyProvider itemKeyProvider = this.itemKeyProvider;
                DefaultBandHost defaultBandHost = new DefaultBandHost(recyclerView, overlayResId, itemKeyProvider, selectionPredicate2);
                bandSelectionHelper = new BandSelectionHelper(defaultBandHost, viewAutoScroller, itemKeyProvider, selectionTracker, bandPredicate, focusDelegate2, operationMonitor);
                resetManager.a(bandSelectionHelper);
            }
            BandSelectionHelper bandSelectionHelper2 = bandSelectionHelper;
            ItemDetailsLookup itemDetailsLookup = this.itemDetailsLookup;
            OnDragInitiatedListener onDragInitiatedListener3 = this.dragInitiatedListener;
            // The pointer drag interceptor always goes into eventRouter under key 3, whatever
            // pointerToolTypes holds.
            eventRouter.a(3, new PointerDragEventInterceptor(itemDetailsLookup, onDragInitiatedListener3, bandSelectionHelper2));
            return selectionTracker;
        }

        /**
         * Has no effect unless band selection is built.
         */
        @NonNull
        public Builder<K> withBandOverlay(@DrawableRes int bandOverlayResId) {
            this.bandOverlayResId = bandOverlayResId;
            return this;
        }

        /**
         * Unlike most setters here, this one does not reject null.
         */
        @NonNull
        public Builder<K> withBandPredicate(@NonNull BandPredicate bandPredicate) {
            this.bandPredicate = bandPredicate;
            return this;
        }

        @NonNull
        public Builder<K> withFocusDelegate(@NonNull FocusDelegate<K> focusDelegate) {
            Preconditions.checkArgument(focusDelegate != null);
            this.focusDelegate = focusDelegate;
            return this;
        }

        /**
         * The array is stored as passed, not copied, and is read during build().
         */
        @NonNull
        @Deprecated
        public Builder<K> withGestureTooltypes(@NonNull int... toolTypes) {
            this.gestureToolTypes = toolTypes;
            return this;
        }

        /**
         * There is no null check; null means no start or end notifications.
         */
        @NonNull
        public Builder<K> withLongPressSelectionListener(@NonNull LongPressSelectionListener longPressSelectionListener) {
            this.longPressSelectionListener = longPressSelectionListener;
            return this;
        }

        @NonNull
        public Builder<K> withOnContextClickListener(@NonNull OnContextClickListener onContextClickListener) {
            Preconditions.checkArgument(onContextClickListener != null);
            this.contextClickListener = onContextClickListener;
            return this;
        }

        @NonNull
        public Builder<K> withOnDragInitiatedListener(@NonNull OnDragInitiatedListener onDragInitiatedListener) {
            Preconditions.checkArgument(onDragInitiatedListener != null);
            this.dragInitiatedListener = onDragInitiatedListener;
            return this;
        }

        @NonNull
        public Builder<K> withOnItemActivatedListener(@NonNull OnItemActivatedListener<K> onItemActivatedListener) {
            Preconditions.checkArgument(onItemActivatedListener != null);
            this.itemActivatedListener = onItemActivatedListener;
            return this;
        }

        @NonNull
        public Builder<K> withOperationMonitor(@NonNull OperationMonitor operationMonitor) {
            Preconditions.checkArgument(operationMonitor != null);
            this.operationMonitor = operationMonitor;
            return this;
        }

        /**
         * Stored as passed and read only in build(); the drag interceptor's key 3 does not follow
         * it.
         */
        @NonNull
        @Deprecated
        public Builder<K> withPointerTooltypes(@NonNull int... toolTypes) {
            this.pointerToolTypes = toolTypes;
            return this;
        }

        /**
         * The predicate reaches the tracker, the gesture helper, the touch handler and the band
         * helper, and it decides whether band selection exists at all.
         */
        @NonNull
        public Builder<K> withSelectionPredicate(@NonNull SelectionTracker.SelectionPredicate<K> selectionPredicate) {
            Preconditions.checkArgument(selectionPredicate != null);
            this.selectionPredicate = selectionPredicate;
            return this;
        }
    }

    /**
     * onStart runs from the long-press start runnable. onEnd runs when the gesture helper ends a
     * drag gesture, either on lift or when the tracker's range goes inactive.
     */
    public interface LongPressSelectionListener {
        void onEnd();

        void onStart();
    }
}
