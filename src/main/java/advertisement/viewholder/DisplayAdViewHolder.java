/*
 * Binds a display ad row. onBindId forwards the placement id to setPlacementId. That method finds
 * the display layout card and passes it a DefaultPlacementAd built from the id. onBind ignores the
 * suggestion item.
 */
package advertisement.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;
import com.dorvira.alyac.advertisement.v2.view.ObriVexLayout;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;

import org.jetbrains.annotations.NotNull;

import holder.AdItemHolder;
import app.actions.SuggestionItem;
import ad.base.DefaultPlacementAd;

public final class DisplayAdViewHolder extends RecyclerView.ViewHolder implements AdItemHolder, AdBindable {
    public DisplayAdViewHolder(@NotNull View view) {
        super(view);
    }

    @Override
    @NotNull
    public AdType getAdType() {
        return AdType.Display;
    }

    @Override
    public void onBind(@NotNull SuggestionItem suggestionItem) {
    }

    @Override
    public void onBindId(@NotNull AdvertisementPlacementId advertisementPlacementId) {
        setPlacementId(advertisementPlacementId);
    }

    /**
     * Public, so callers can set the placement directly without going through onBindId; the card
     * is looked up again on each call.
     */
    public final void setPlacementId(@NotNull AdvertisementPlacementId advertisementPlacementId) {
        View findViewById = this.itemView.findViewById(R.id.display_advertisement_layout_card);
        ObriVexLayout obriVexLayout = null;
        // Skips both a missing card and a card of another type, since instanceof is false for
        // null.
        if (findViewById instanceof DisplayAdLayout) {
            obriVexLayout = (DisplayAdLayout) findViewById;
        }
        if (obriVexLayout != null) {
            // Unlike the other holders here, it builds the ad object from the id alone.
            obriVexLayout.setObriVex(new DefaultPlacementAd(advertisementPlacementId));
        }
    }
}
