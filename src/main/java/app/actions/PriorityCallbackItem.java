/*
 * Prioritized item that keeps a UI-state listener weakly and notifies it when its action starts,
 * like CallbackItem but ranked by a priority checker.
 */
package app.actions;

import androidx.annotation.CallSuper;

import com.dorvira.alyac.event.Event;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.EnumSet;

public abstract class PriorityCallbackItem extends PrioritizedItem implements StatefulItem {
    /**
     * Weak so the item does not keep the listener alive; null until a listener is set.
     */
    public WeakReference stateCallback;

    @Override
    public abstract EnumSet getUiState();

    @Override
    public void onEvent(Event event) {
    }

    public PriorityCallbackItem(PriorityChecker priorityChecker) {
        super(priorityChecker);
    }

    @Override
    public void doStartAction(Event event) {
        Reference reference = this.stateCallback;
        // Does nothing when no listener was set or it has been garbage collected.
        if (reference != null && reference.get() != null) {
            ((UiStateListener) this.stateCallback.get()).onUiStateChanged(this);
        }
    }

    @Override
    @CallSuper
    public void setStateChangedCallback(UiStateListener onStateChangedCallback) {
        // Overrides must call super, or doStartAction has no listener to notify.
        this.stateCallback = new WeakReference(onStateChangedCallback);
    }
}
