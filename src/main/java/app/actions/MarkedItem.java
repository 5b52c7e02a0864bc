/*
 * Item with UI state that also carries a mark value as text.
 */
package app.actions;

import java.util.EnumSet;

public interface MarkedItem extends HasUiState {
    CharSequence getMarkValue();

    @Override
    EnumSet getUiState();
}
