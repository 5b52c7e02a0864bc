/*
 * Item whose UiState flag set can be changed one flag at a time.
 */
package app.actions;

import java.util.EnumSet;

public interface MutableUiState extends HasUiState {
    void addUiState(UiState uiState);

    @Override
    EnumSet getUiState();

    void removeUiState(UiState uiState);
}
