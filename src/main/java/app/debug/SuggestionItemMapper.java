/*
 * Guava Function that turns each ItemProvider into its SuggestionItem by calling getItem.
 * Lists.transform uses it in SuggestionCardsTestFragment, where it runs on every element access.
 */
package app.debug;

import app.actions.ItemProvider;
import app.actions.SuggestionItem;

import com.google.common.base.Function;

public final class SuggestionItemMapper implements Function<ItemProvider, SuggestionItem> {
    @Override
    public SuggestionItem apply(ItemProvider input) {
        return input.getItem();
    }
}
