/*
 * Adapter over suggestion items and an ad placement map, both passed straight to
 * AdPlacementAdapter. Its only addition is choosing a view type for each row.
 */
package app.home2;

import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.progress.AdPlacementAdapter;
import app.actions.AdSlot;
import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.card.CardViewRegistry;
import advertisement.viewholder.AdType;

public final class HomeCardAdapter extends AdPlacementAdapter {

    public HomeCardAdapter(@NotNull List<SuggestionItem> items, @NotNull Map<AdType, ? extends List<? extends AdvertisementPlacementId>> adPlacementMap) {
        super(items, (Map) adPlacementMap);
    }

    @Override
    public int getItemViewType(int position) {
        ItemProvider item = getItems().get(position).getItemType();

        // Rows whose category is neither UserInterface nor Information take their type from the
        // suggestion view types. Those two categories use the general view type table instead.
        // Either way the int is computed from the row's ItemProvider.
        if (getItems().get(position).getItemType().getCategory() != AdSlot.UserInterface
                && getItems().get(position).getItemType().getCategory() != AdSlot.Information) {
            return CardViewRegistry.INSTANCE.getSuggestionViewType(item).value(item);
        } else {
            return CardViewRegistry.INSTANCE.getViewType(item).value(item);
        }
    }
}
