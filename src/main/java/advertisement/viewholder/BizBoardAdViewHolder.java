/*
 * Binds a biz board ad row. onBindId finds the biz board layout card, and if it is a
 * DisplayAdLayout, wraps the placement id in a new BizBoardAd and passes that to setObriVex.
 * onBind ignores the suggestion item, so the row shows nothing until onBindId runs.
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
import app.ads.bizboard.BizBoardAd;

public final class BizBoardAdViewHolder extends RecyclerView.ViewHolder implements AdItemHolder, AdBindable {
    public BizBoardAdViewHolder(@NotNull View view) {
        super(view);
    }

    @Override
    @NotNull
    public AdType getAdType() {
        return AdType.BizBoard;
    }

    @Override
    public void onBind(@NotNull SuggestionItem suggestionItem) {
    }

    @Override
    public void onBindId(@NotNull AdvertisementPlacementId advertisementPlacementId) {
        View findViewById = this.itemView.findViewById(R.id.bizboard_advertisement_layout_card);
        ObriVexLayout obriVexLayout = null;
        // A null lookup result fails instanceof as well, so with no matching card the method
        // returns without any effect.
        if (findViewById instanceof DisplayAdLayout) {
            obriVexLayout = (DisplayAdLayout) findViewById;
        }
        if (obriVexLayout != null) {
            obriVexLayout.setObriVex(new BizBoardAd(advertisementPlacementId, null, 2, null));
        }
    }
}
