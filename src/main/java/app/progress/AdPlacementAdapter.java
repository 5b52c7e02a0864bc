/*
 * Suggestion list adapter that hands ad placement IDs to ad view holders in round-robin order. It
 * keeps a separate position for each ad type, starting at zero and advancing on each bind.
 */
package app.progress;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;

import advertisement.viewholder.AdBindable;
import advertisement.viewholder.AdType;
import app.actions.SuggestionItem;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class AdPlacementAdapter extends SuggestionAdapter {

    /**
     * With the list constructor only Banner has IDs. The map constructor keeps the caller's map
     * reference as its table.
     */
    public final Map<AdType, List<AdvertisementPlacementId>> adIdsByType;

    public final EnumMap<AdType, Integer> adTypeCounters = new EnumMap<>(AdType.class);

    public AdPlacementAdapter(final List<SuggestionItem> mItems,
                        final List<AdvertisementPlacementId> adIds) {
        super(mItems);

        adIdsByType = new EnumMap<>(AdType.class);
        adIdsByType.put(AdType.Banner, adIds);

        resetCounters();
    }

    public AdPlacementAdapter(final List<SuggestionItem> mItems,
                        final Map<AdType, List<AdvertisementPlacementId>> adIdsByType) {
        super(mItems);

        this.adIdsByType = adIdsByType;

        resetCounters();
    }

    /**
     * Only the key types of adIdsByType get counters, so a holder of any other type is left
     * unbound in onBindViewHolder.
     */
    public final void resetCounters() {
        for (final AdType adType : adIdsByType.keySet()) {
            adTypeCounters.put(adType, 0);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i) {
        super.onBindViewHolder(viewHolder, i);

        if (viewHolder instanceof AdBindable) {
            final AdBindable adViewHolder = (AdBindable) viewHolder;
            final AdType type = adViewHolder.getAdType();
            final List<AdvertisementPlacementId> ids = adIdsByType.get(type);

            if (ids != null && adTypeCounters.get(type) != null) {
                final int typeCounter = adTypeCounters.get(type);

                // Takes the ID at the current position, then wraps the counter by the list size.
                // With three IDs, successive binds use positions 0, 1, 2, 0.
                adViewHolder.onBindId(ids.get(typeCounter));

                adTypeCounters.put(type, (typeCounter + 1) % ids.size());
            }
        }
    }
}
