/*
 * RecyclerView adapter for a grid of photo thumbnails with metadata badges and a selection
 * checkbox. submit diffs a new list against the held items by URI through PhotoDiffCallback before
 * swapping them in. setSelection stores the selection mode and the selected file paths and rebinds
 * every row. Each row loads a 200 by 200 center-cropped thumbnail with Glide and sends clicks and
 * long clicks to the callbacks given at construction. notifySelectionChanged rebinds one row with
 * a payload so only its checkbox updates, and recycled rows have their Glide load cleared.
 */
package app.telvator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.dorvira.alyac.ui.custom_views.SquareImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.databinding.DalteNiaImageBinding;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.capture2.ActionLongClickListener;
import app.media.DalteNiaItem;

import org.jetbrains.annotations.NotNull;

public final class PhotoListAdapter extends RecyclerView.Adapter<PhotoListAdapter.PhotoViewHolder> {
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Marker payload; any non-empty payload list makes onBindViewHolder refresh only the checkbox.
     */
    @NotNull
    public static final Object SELECTION_PAYLOAD = new Object();
    @NotNull
    public static final RequestOptions THUMBNAIL_OPTIONS;
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;
    /**
     * Read by both bind paths to decide whether checkboxes are shown.
     */
    public boolean selectionMode;
    public final ArrayList items = new ArrayList();
    /**
     * File paths matched against DalteNiaItem.getFilePath to check boxes; replaced only through
     * setSelection.
     */
    public Set selectedPaths = SetsKt.emptySet();

    public PhotoListAdapter(@NotNull Function1 onItemClick, @NotNull Function1 onItemLongClick) {
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        Intrinsics.checkNotNullParameter(onItemLongClick, "onItemLongClick");
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
    }

    public int getItemCount() {
        return this.items.size();
    }

    /**
     * For example, notifySelectionChanged(3) rebinds row 3 with the payload, leaving its thumbnail
     * alone.
     */
    public final void notifySelectionChanged(int position) {
        notifyItemChanged(position, SELECTION_PAYLOAD);
    }

    public final void setSelection(boolean selectionMode, @NotNull Set<String> selectedPaths) {
        Intrinsics.checkNotNullParameter(selectedPaths, "selectedPaths");
        this.selectionMode = selectionMode;
        this.selectedPaths = selectedPaths;
        // Rebinds all rows, because checkbox visibility or state may change on any of them.
        notifyDataSetChanged();
    }

    public final void submit(@NotNull List<DalteNiaItem> newItems) {
        Intrinsics.checkNotNullParameter(newItems, "newItems");
        // The diff must run before items is cleared, because PhotoDiffCallback reads the old list
        // from items.
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new PhotoDiffCallback(this, newItems));
        Intrinsics.checkNotNullExpressionValue(diff, "calculateDiff(...)");
        this.items.clear();
        this.items.addAll(newItems);
        // Dispatching after the swap means rebinds caused by the diff already see the new items.
        diff.dispatchUpdatesTo(this);
    }

    @NotNull
    public PhotoViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        DalteNiaImageBinding binding = DalteNiaImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new PhotoViewHolder(binding);
    }

    public void onViewRecycled(@NotNull PhotoViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewRecycled(holder);
        SquareImageView imageViewThumbnail = holder.getBinding().imageViewThumbnail;
        // Clearing the Glide request stops a pending load from landing in a view that now shows
        // another row.
        Glide.with((View) imageViewThumbnail).clear((View) imageViewThumbnail);
    }

    public void onBindViewHolder(@NotNull PhotoViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind((DalteNiaItem) this.items.get(position));
    }

    public void onBindViewHolder(@NotNull PhotoViewHolder holder, int position, @NotNull List<Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // A non-empty payload list takes the checkbox-only path; an empty list falls back to the
        // full bind through the superclass.
        if (!payloads.isEmpty()) {
            holder.bindSelection((DalteNiaItem) this.items.get(position));
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    public final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_FLAG;
        public final DalteNiaImageBinding binding;

        static {
            DEFAULT_FLAG = 0;
        }

        public PhotoViewHolder(DalteNiaImageBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        @NotNull
        public final DalteNiaImageBinding getBinding() {
            return this.binding;
        }

        public final void bind(@NotNull DalteNiaItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            DalteNiaImageBinding binding = this.binding;
            Glide.with((View) binding.imageViewThumbnail).load(new File(item.getFilePath())).apply((BaseRequestOptions<?>) PhotoListAdapter.THUMBNAIL_OPTIONS).into(binding.imageViewThumbnail);
            // Visibility 0 is VISIBLE and 8 is GONE; each badge shows only when the item has that
            // metadata, and the badge row hides when neither is present.
            binding.badgeLocation.setVisibility(item.getHasLocation() ? 0 : 8);
            binding.badgeDeviceInfo.setVisibility(item.getHasDeviceInfo() ? 0 : 8);
            binding.layoutMetaBadges.setVisibility((item.getHasLocation() || item.getHasDeviceInfo()) ? 0 : 8);
            // Inverted rule: the no-edit badge shows only when the item cannot be edited.
            binding.textViewNoEditBadge.setVisibility(item.getCanEdit() ? 8 : 0);
            binding.imageViewCheckBox.setVisibility(PhotoListAdapter.this.selectionMode ? 0 : 8);
            binding.imageViewCheckBox.setChecked(PhotoListAdapter.this.selectedPaths.contains(item.getFilePath()));
            View root = binding.getRoot();
            root.setOnClickListener(new PhotoItemClickListener(PhotoListAdapter.this, item, 0));
            // Listeners are created again on each bind so they capture the item now bound at this
            // position.
            root.setOnLongClickListener(new ActionLongClickListener(1, PhotoListAdapter.this, item));
            binding.imageViewCheckBox.setOnClickListener(new PhotoItemClickListener(PhotoListAdapter.this, item, 1));
        }

        public final void bindSelection(@NotNull DalteNiaItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            DalteNiaImageBinding binding = this.binding;
            // Repeats the checkbox lines of bind without reloading the thumbnail or resetting
            // listeners.
            binding.imageViewCheckBox.setVisibility(PhotoListAdapter.this.selectionMode ? 0 : 8);
            binding.imageViewCheckBox.setChecked(PhotoListAdapter.this.selectedPaths.contains(item.getFilePath()));
        }
    }

    static {
        // Thumbnails are resized to 200 by 200 pixels and center-cropped, with one options object
        // shared by all rows.
        BaseRequestOptions transform = (new RequestOptions().override(200, 200)).transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop());
        Intrinsics.checkNotNullExpressionValue(transform, "transform(...)");
        THUMBNAIL_OPTIONS = (RequestOptions) transform;
    }
}
