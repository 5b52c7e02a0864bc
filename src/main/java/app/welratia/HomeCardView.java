/*
 * Contract for home cards: initRootView receives the card's root view, and onBind fills the card
 * from a SuggestionItem.
 */
package app.welratia;

import android.view.View;

import app.actions.SuggestionItem;

import holder.AdItemHolder;

public interface HomeCardView extends AdItemHolder {
    void initRootView(View rootView);

    @Override
    void onBind(SuggestionItem item);
}
