/*
 * Binds a native ad row by giving the placement id to the native layout card in the item view.
 * Unlike the other holders in this package, it passes the raw id rather than an ad object built
 * from it. onBind ignores the suggestion item. getAdType reports Native, the same value as two
 * other holders, so AdType alone cannot tell them apart.
 */
package advertisement.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;
import com.dorvira.alyac.advertisement.v2.view.ObriVexLayout;
import com.dorvira.alyac.advertisement.v2.view.NativeAdLayout;

import org.jetbrains.annotations.NotNull;

import holder.AdItemHolder;
import app.actions.SuggestionItem;

public final class NativeAdViewHolder extends RecyclerView.ViewHolder implements AdItemHolder, AdBindable {
    public NativeAdViewHolder(@NotNull View view) {
        super(view);
    }

    @Override
    @NotNull
    public AdType getAdType() {
        return AdType.Native;
    }

    @Override
    public void onBind(@NotNull SuggestionItem suggestionItem) {
    }

    @Override
    public void onBindId(@NotNull AdvertisementPlacementId advertisementPlacementId) {
        setPlacementId(advertisementPlacementId);
    }

    /**
     * Public, so the placement can be set directly; the card is looked up again on every call
     * instead of being cached.
     */
    public final void setPlacementId(@NotNull AdvertisementPlacementId advertisementPlacementId) {
        View findViewById = this.itemView.findViewById(R.id.native_advertisement_layout_card);
        ObriVexLayout obriVexLayout = null;
        // Only a NativeAdLayout is accepted; a missing view or any other type is skipped, because
        // instanceof is false for null.
        if (findViewById instanceof NativeAdLayout) {
            obriVexLayout = (NativeAdLayout) findViewById;
        }
        if (obriVexLayout != null) {
            // The id goes through setPlacementId, not setObriVex, so the layout itself decides
            // how to load the ad.
            obriVexLayout.setPlacementId(advertisementPlacementId);
        }
    }
}
