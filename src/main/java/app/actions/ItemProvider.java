/*
 * Names an item type: creates or returns its suggestion item and gives its ad slot category.
 */
package app.actions;

public interface ItemProvider {
    SuggestionItem createItem();

    AdSlot getCategory();

    SuggestionItem getItem();
}
