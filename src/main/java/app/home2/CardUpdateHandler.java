package app.home2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.actions.SuggestionItem;

import app.progress.ActionStarter3;

import intents.SettingCategory;

/**
 * One callback class with two behaviors chosen by kind: 0 refreshes one card, any other value
 * appends items.
 */
public final class CardUpdateHandler implements Function1 {
    public final int kind;
    public final HomeFragment owner;

    public CardUpdateHandler(HomeFragment homeFragment, int i) {
        this.kind = i;
        this.owner = homeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Integer index = (Integer) obj;
                HomeFragment homeFragment = this.owner;
                // Redraws only the HomeWelraTia card at its current position in the adapter
                // list.
                homeFragment.getAdapter().notifyItemChanged(homeFragment.getAdapter().getItems().indexOf(SettingCategory.HomeWelraTia.getItem()));
                return Unit.INSTANCE;
            default:
                List<SuggestionItem> items = (List) obj;
                HomeFragment homeFragment2 = this.owner;
                List<SuggestionItem> items2 = homeFragment2.getAdapter().getItems();
                // Appends to the adapter's own list in place.
                items2.addAll(items);
                // Position 0 is left out; with 5 items after the append, rows 1 to 4 are redrawn
                // (count 4).
                homeFragment2.getAdapter().notifyItemRangeChanged(1, items2.size() - 1);
                ActionStarter3.INSTANCE.sendEvent(items2);
                return Unit.INSTANCE;
        }
    }
}
