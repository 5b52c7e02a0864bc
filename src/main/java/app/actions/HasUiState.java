/*
 * Exposes the set of UiState flags that describe how an item is shown.
 */
package app.actions;

import java.util.EnumSet;

public interface HasUiState {
    EnumSet<UiState> getUiState();
}
