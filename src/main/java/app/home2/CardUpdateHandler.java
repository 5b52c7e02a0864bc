/*
 * A callback whose behaviour is chosen by kind, and which updates the owning HomeFragment's
 * adapter. Kind 0 refreshes the HomeWelraTia card wherever it sits. Any other kind appends the
 * given suggestion items, announces the inserted range and sends a suggestion event for the whole
 * list.
 */
package app.home2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.actions.SuggestionItem;

import app.progress.SuggestionEventSender;

import intents.SettingCategory;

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
                int position = homeFragment.getAdapter().getItems().indexOf(SettingCategory.HomeWelraTia.getItem());
                // indexOf returns -1 when the card is absent, and then nothing is redrawn.
                if (position >= 0) {
                    homeFragment.getAdapter().notifyItemChanged(position);
                }
                return Unit.INSTANCE;
            default:
                List<SuggestionItem> items = (List) obj;
                HomeFragment homeFragment2 = this.owner;
                List<SuggestionItem> items2 = homeFragment2.getAdapter().getItems();
                // Example: with 3 existing rows and 2 new ones, start is 3 and rows 3 and 4 are
                // reported as inserted.
                int start = items2.size();
                items2.addAll(items);
                // The appended rows are reported as inserted after the previous last row.
                homeFragment2.getAdapter().notifyItemRangeInserted(start, items.size());
                SuggestionEventSender.INSTANCE.sendEvent(items2);
                return Unit.INSTANCE;
        }
    }
}
