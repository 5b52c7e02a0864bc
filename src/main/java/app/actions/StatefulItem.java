/*
 * Item with UI state that accepts a listener to tell when that state changes.
 */
package app.actions;

import java.util.EnumSet;

public interface StatefulItem extends HasUiState {
    @Override
    EnumSet getUiState();

    void setStateChangedCallback(UiStateListener uiStateListener);
}
