/*
 * Binds an MREC ad row. onBindId finds the MREC layout card, and if it is a DisplayAdLayout, gives
 * it a new MrecAdPlacement wrapping the placement id. onBind does nothing with the suggestion
 * item.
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
import ads.mrec.MrecAdPlacement;

public final class MrecAdViewHolder extends RecyclerView.ViewHolder implements AdItemHolder, AdBindable {
    public MrecAdViewHolder(@NotNull View view) {
        super(view);
    }

    @Override
    @NotNull
    public AdType getAdType() {
        return AdType.Mrec;
    }

    @Override
    public void onBind(@NotNull SuggestionItem suggestionItem) {
    }

    @Override
    public void onBindId(@NotNull AdvertisementPlacementId advertisementPlacementId) {
        View findViewById = this.itemView.findViewById(R.id.mrec_advertisement_layout_card);
        ObriVexLayout obriVexLayout = null;
        // Also covers a missing view: instanceof is false for null, so nothing is set and no
        // exception is thrown.
        if (findViewById instanceof DisplayAdLayout) {
            obriVexLayout = (DisplayAdLayout) findViewById;
        }
        if (obriVexLayout != null) {
            // A new placement object is created on each bind, so nothing carries over from an
            // earlier bind of a recycled holder.
            obriVexLayout.setObriVex(new MrecAdPlacement(advertisementPlacementId, null, 2, null));
        }
    }
}
