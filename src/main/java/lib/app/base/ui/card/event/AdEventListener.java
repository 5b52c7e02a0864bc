package lib.app.base.ui.card.event;

import app.actions.SuggestionItem;

/**
 * A card holder that hosts an advertisement and is told when its card's item acts.
 */
public interface AdEventListener {
    void onAction(SuggestionItem itemAction);
}
