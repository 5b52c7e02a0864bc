/*
 * Binds a banner ad row. onBind ignores the suggestion item, and all the work happens in onBindId,
 * which passes the placement id to setPlacementId. There, a BannerAdSet is built from the id and
 * handed to the banner layout card in the item view.
 */
package advertisement.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;
import com.dorvira.alyac.advertisement.v2.view.ObriVexLayout;
import com.dorvira.alyac.advertisement.v2.view.BannerAdLayout;

import org.jetbrains.annotations.NotNull;

import holder.AdItemHolder;
import app.actions.SuggestionItem;
import ad.banner.BannerAdSet;

public final class BannerAdViewHolder extends RecyclerView.ViewHolder implements AdItemHolder, AdBindable {
    public BannerAdViewHolder(@NotNull View view) {
        super(view);
    }

    @Override
    @NotNull
    public AdType getAdType() {
        return AdType.Banner;
    }

    @Override
    public void onBind(@NotNull SuggestionItem suggestionItem) {
    }

    @Override
    public void onBindId(@NotNull AdvertisementPlacementId advertisementPlacementId) {
        setPlacementId(advertisementPlacementId);
    }

    /**
     * The card is looked up again on every call rather than cached, so this method can be called
     * many times on a recycled holder.
     */
    public final void setPlacementId(@NotNull AdvertisementPlacementId advertisementPlacementId) {
        View findViewById = this.itemView.findViewById(R.id.banner_advertisement_layout_card);
        ObriVexLayout obriVexLayout = null;
        // instanceof is false for null, so a missing view and a view that is not a BannerAdLayout
        // both make the call do nothing.
        if (findViewById instanceof BannerAdLayout) {
            obriVexLayout = (BannerAdLayout) findViewById;
        }
        if (obriVexLayout != null) {
            obriVexLayout.setObriVex(new BannerAdSet(advertisementPlacementId, null, 2, null));
        }
    }
}
