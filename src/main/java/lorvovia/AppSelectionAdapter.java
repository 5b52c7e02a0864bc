/*
 * Gives the app selection list a FlexibleAdapter that keeps no selection state of its own. Every
 * selection method forwards to the AppSelectionListener passed in, so the checked list and the
 * all-checked flag come from that listener. RecommendedCountItem reaches these methods by casting
 * its FlexibleAdapter to this type.
 */
package lorvovia;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.list.item.BaseItem;
import kotlin.jvm.internal.Intrinsics;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public final class AppSelectionAdapter extends FlexibleAdapter {
    public final AppSelectionListener listener;

    public AppSelectionAdapter(@NotNull List<? extends BaseItem> items, @NotNull AppSelectionListener listener) {
        // The typed item list is handed to FlexibleAdapter as a raw List.
        super((List) items);
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    public final void addCheckedItem(@NotNull ValreLixAppItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.listener.onAddCheckedList(item);
    }

    public final void excludeItem(@NotNull ValreLixAppItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.listener.onClickExclude(item);
    }

    @NotNull
    public final List<ValreLixAppItem> getCheckedList() {
        return this.listener.getCheckedList();
    }

    public final boolean isAllChecked() {
        return this.listener.isAllChecked();
    }

    public final void removeCheckedItem(@NotNull ValreLixAppItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.listener.onRemoveCheckedList(item);
    }

    /**
     * The caller passes the desired state; RecommendedCountItem.onSelectAllClick passes the
     * opposite of isAllChecked, so each tap toggles.
     */
    public final void selectAll(boolean isChecked) {
        this.listener.onClickSelectAll(isChecked);
    }
}
