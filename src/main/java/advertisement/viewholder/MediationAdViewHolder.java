/*
 * Binds a mediation ad row. onBindId finds the mediation layout card, and if it is a
 * DisplayAdLayout, hands it a new MediationAdPlacement built from the placement id. onBind ignores
 * the suggestion item, so loading depends entirely on onBindId being called.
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
import ad.mediation.MediationAdPlacement;

public final class MediationAdViewHolder extends RecyclerView.ViewHolder implements AdItemHolder, AdBindable {
    public MediationAdViewHolder(@NotNull View view) {
        super(view);
    }

    @Override
    @NotNull
    public AdType getAdType() {
        return AdType.Mediation;
    }

    @Override
    public void onBind(@NotNull SuggestionItem suggestionItem) {
    }

    @Override
    public void onBindId(@NotNull AdvertisementPlacementId advertisementPlacementId) {
        View findViewById = this.itemView.findViewById(R.id.mediation_advertisement_layout_card);
        ObriVexLayout obriVexLayout = null;
        // A null lookup fails instanceof, so a layout without this card leaves the call with no
        // effect.
        if (findViewById instanceof DisplayAdLayout) {
            obriVexLayout = (DisplayAdLayout) findViewById;
        }
        if (obriVexLayout != null) {
            obriVexLayout.setObriVex(new MediationAdPlacement(advertisementPlacementId, null, 2, null));
        }
    }
}
