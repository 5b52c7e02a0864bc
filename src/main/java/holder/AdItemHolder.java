package holder;

import app.actions.SuggestionItem;

/**
 * A card row that shows one SuggestionItem. The card adapter calls onBind for each bound row.
 */
public interface AdItemHolder {
    void onBind(SuggestionItem item);
}
