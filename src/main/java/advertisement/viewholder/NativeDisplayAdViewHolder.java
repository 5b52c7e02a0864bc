/*
 * Binds a native-type ad row that draws through a display layout. onBindId finds the nam layout
 * card, and if it is a DisplayAdLayout, passes it a new AdPlacement built from the placement id.
 * getAdType still reports Native, even though the layout class matches the display holders. onBind
 * ignores the suggestion item.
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
import app.ads.AdPlacement;

public final class NativeDisplayAdViewHolder extends RecyclerView.ViewHolder implements AdItemHolder, AdBindable {
    public NativeDisplayAdViewHolder(@NotNull View view) {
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
        View findViewById = this.itemView.findViewById(R.id.nam_advertisement_layout_card);
        ObriVexLayout obriVexLayout = null;
        // A null or differently typed view fails this check, so the method then does nothing.
        if (findViewById instanceof DisplayAdLayout) {
            obriVexLayout = (DisplayAdLayout) findViewById;
        }
        if (obriVexLayout != null) {
            obriVexLayout.setObriVex(new AdPlacement(advertisementPlacementId, null, 2, null));
        }
    }
}
