/*
 * DiffUtil callback comparing the adapter's current items with a new list. Items count as the same
 * when their URIs are equal, and as having the same contents when the whole DalteNiaItem objects
 * are equal. The old side is read live from adapter.items, so the diff has to be calculated before
 * the adapter replaces its items.
 */
package app.telvator;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.media.DalteNiaItem;

public final class PhotoDiffCallback extends DiffUtil.Callback {
    public final PhotoListAdapter adapter;
    public final List newItems;

    public PhotoDiffCallback(PhotoListAdapter photoListAdapter, List list) {
        this.adapter = photoListAdapter;
        this.newItems = list;
    }

    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return Intrinsics.areEqual(this.adapter.items.get(oldItemPosition), this.newItems.get(newItemPosition));
    }

    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return Intrinsics.areEqual(((DalteNiaItem) this.adapter.items.get(oldItemPosition)).getUri(), ((DalteNiaItem) this.newItems.get(newItemPosition)).getUri());
    }

    public final int getNewListSize() {
        return this.newItems.size();
    }

    public final int getOldListSize() {
        return this.adapter.items.size();
    }
}
