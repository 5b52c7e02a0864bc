/*
 * Base list item for an advertisement slot in a FlexibleAdapter list: createViewHolder wraps the
 * row view in an AdViewHolder that looks up the ad layout once, and bindViewHolder gives that
 * layout a new MediationAdPlacement built from the item's placement id on every bind. The generic
 * bindViewHolder override casts the holder and forwards to the typed overload, so subclasses can
 * override the typed one. The placement id is set at construction and is the only state the item
 * adds to BaseItem.
 */
package app.ad.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;
import com.dorvira.alyac.advertisement.v2.view.ObriVexLayout;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;

import java.util.List;

import ad.mediation.MediationAdPlacement;
import app.flexible.ExpandableViewHolderBase;
import kotlin.jvm.internal.Intrinsics;
import app.list.item.BaseItem;
import eu.davidea.flexibleadapter.FlexibleAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AdvertisementListItem extends BaseItem {

    @NotNull
    private final AdvertisementPlacementId advertisementId;

    public AdvertisementListItem(@NotNull String uniqueId, @NotNull AdvertisementPlacementId advertisementId) {
        super(uniqueId);
        // The Kotlin null checks throw NullPointerException on a null argument. A null uniqueId is
        // reported under the name "id", and the check runs only after the super constructor has
        // already received the value.
        Intrinsics.checkNotNullParameter(uniqueId, "id");
        Intrinsics.checkNotNullParameter(advertisementId, "advertisementId");
        this.advertisementId = advertisementId;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter dataSetUpdater, RecyclerView.ViewHolder holder, int position, List payloads) {
        // This is an unchecked cast. The holder must be an AdViewHolder, which holds when it came
        // from createViewHolder here; any other type throws ClassCastException.
        bindViewHolder(dataSetUpdater, (AdViewHolder) holder, position, payloads);
    }

    @NotNull
    public final AdvertisementPlacementId getAdvertisementId() {
        return advertisementId;
    }

    @Override
    @NotNull
    public AdViewHolder createViewHolder(@NotNull View view, @Nullable FlexibleAdapter dataSetUpdater) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new AdViewHolder(view, dataSetUpdater);
    }

    public void bindViewHolder(@Nullable FlexibleAdapter dataSetUpdater, @Nullable AdViewHolder holder, int position, @Nullable List<Object> payloads) {
        if (holder != null) {
            ObriVexLayout displayAdLayout = holder.getDisplayAdLayout();
            if (displayAdLayout != null) {
                displayAdLayout.setObriVex(new MediationAdPlacement(advertisementId, null, 2, null));
            }

        }
    }

    public final class AdViewHolder extends ExpandableViewHolderBase {


        public final DisplayAdLayout displayAdLayout;

        public AdViewHolder(@Nullable View itemView, FlexibleAdapter dataSetUpdater) {

            super(itemView, dataSetUpdater);
            Intrinsics.checkNotNullParameter(itemView, "view");
            View id = itemView.findViewById(R.id.display_advertisement_layout_card);
            Intrinsics.checkNotNullExpressionValue(id, "findViewById(...)");
            this.displayAdLayout = (DisplayAdLayout) id;
        }

        @NotNull
        public final DisplayAdLayout getDisplayAdLayout() {
            return this.displayAdLayout;
        }
    }


}
