package vallavik;

import app.detection.DetectedImage;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * Result rows are the same item when their original URIs match, and have the same contents when equal.
 */
public final class ImageDiffCallback extends DiffUtil.ItemCallback<DetectedImage> {
    @Override
    public boolean areItemsTheSame(DetectedImage oldItem, DetectedImage newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Rows are matched by URI, so new detection data for the same image shows as a change, not
        // a removal plus an insert.
        return Intrinsics.areEqual(oldItem.getOriginalUri(), newItem.getOriginalUri());
    }

    @Override
    public boolean areContentsTheSame(DetectedImage oldItem, DetectedImage newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Relies on DetectedImage equality, so any field difference rebinds the row.
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
