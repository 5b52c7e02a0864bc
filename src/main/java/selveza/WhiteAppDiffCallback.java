/*
 * Stateless DiffUtil callback shared through INSTANCE by WhiteAppListAdapter. Rows are matched by
 * full equality of the items. Their contents count as unchanged when the package name and
 * whitelist flag both match.
 */
package selveza;

import androidx.recyclerview.widget.DiffUtil;

import org.jetbrains.annotations.NotNull;

import app.whitelist.WhiteListItem;

import kotlin.jvm.internal.Intrinsics;

public final class WhiteAppDiffCallback extends DiffUtil.ItemCallback<WhiteListItem> {
    @NotNull
    public static final WhiteAppDiffCallback INSTANCE = new WhiteAppDiffCallback();

    public boolean areContentsTheSame(@NotNull WhiteListItem oldItem, @NotNull WhiteListItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Differences in any other field do not count as a change, so such rows are not rebound. A
        // flipped flag with the same package does trigger a rebind.
        if (Intrinsics.areEqual(oldItem.getPackageName(), newItem.getPackageName()) && oldItem.isWhiteList() == newItem.isWhiteList()) {
            return true;
        }
        return false;
    }

    public boolean areItemsTheSame(@NotNull WhiteListItem oldItem, @NotNull WhiteListItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
