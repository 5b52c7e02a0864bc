/*
 * Suggestion item that holds a UI-state listener weakly and notifies it whenever its action
 * starts.
 */
package app.actions;

import androidx.annotation.CallSuper;

import com.dorvira.alyac.event.Event;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.EnumSet;

import app.page.DeviceAdminSettingAction;

public abstract class CallbackItem extends SuggestionItem implements StatefulItem {
    /**
     * Weak so the item does not keep the listener alive; stays null until setStateChangedCallback
     * runs.
     */
    public WeakReference stateCallback;

    @Override
    public abstract EnumSet getUiState();

    @Override
    public void onEvent(Event event) {
    }

    @Override
    public boolean isSpecialItem() {
        // Being special makes the SuggestionItem constructor register the item on the event buses.
        return this instanceof DeviceAdminSettingAction;
    }

    @Override
    public void doStartAction(Event event) {
        notifyUiStateChanged();
    }

    public final void notifyUiStateChanged() {
        Reference reference = this.stateCallback;
        // Skips the call when no listener was set or it has been garbage collected.
        if (reference != null && reference.get() != null) {
            ((UiStateListener) this.stateCallback.get()).onUiStateChanged(this);
        }
    }

    @Override
    @CallSuper
    public void setStateChangedCallback(UiStateListener onStateChangedCallback) {
        // Subclass overrides must call super, otherwise notifyUiStateChanged has no listener to
        // reach.
        this.stateCallback = new WeakReference(onStateChangedCallback);
    }
}
