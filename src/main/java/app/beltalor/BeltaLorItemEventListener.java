/*
 * Reacts to a clean request carrying a CleanGroupItem. It resolves the item's files, asks the
 * owner to clean that group, then updates the owner's adapter. For items with a positive size it
 * also schedules a refresh, triggers solving when nothing is left selected, shows a toast with the
 * size and notifies the progress fragments.
 */
package app.beltalor;

import androidx.core.util.Pair;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import java.util.List;

import adapter.HeaderAdapter;
import event.bus.EventBuses;
import event.bus.EventTarget;
import app.clean.ItemListResolver;
import app.event.EventListener;
import app.event.EventType;
import app.event.ParamKey;
import app.filecleaner.ui.CheckedGroupHeader;
import app.filecleaner.ui.CleanGroupItem;
import app.format.FileSizeFormatter;
import app.list.item.SpaceHeaderItem;
import app.progress.FragmentRefreshTask;
import app.home.SelectedPageTracker;
import app.model.HtmlUtils;
import app.toast.ToastUtils;
import eu.davidea.flexibleadapter.items.IHeader;

/**
 * Cleans one group item on BeltaLorFragment. It removes the item's row, refreshes its header,
 * and drops the header and its spacer once the group is empty.
 */
public final class BeltaLorItemEventListener implements EventListener {
    public final BeltaLorFragment owner;

    public BeltaLorItemEventListener(BeltaLorFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(Event event) {
        BeltaLorFragment fragment = this.owner;
        // Events without the key, or with a null item, are ignored completely, including the page
        // refresh flag.
        if (event.params.containsKey(ParamKey.FileCleanItem)) {
            CleanGroupItem item = (CleanGroupItem) event.params.get(ParamKey.FileCleanItem);
            if (item != null) {
                ItemListResolver itemListResolver = new ItemListResolver();
                List filesResultItems = itemListResolver.get(fragment.getContext(), new Pair<>(item.getAbstractGroup(), item.getGroupItems()));

                fragment.cleanFileGroup(item.getAbstractGroup(), filesResultItems);

                // UI updates happen only for a positive size. A zero-size item is still cleaned
                // and still marks the page for refresh.
                long size = item.getSize();
                if (size > 0) {
                    IHeader header = item.getHeader();
                    HeaderAdapter adapter = fragment.adapter;
                    // Captured before the item row is removed, so it can be used once the group
                    // becomes empty.
                    int headerGroupIndex = adapter.getGlobalPositionOf(header);
                    int integer = adapter.getGlobalPositionOf(item);
                    // A position of -1 means the item is not in the adapter's list, so nothing is
                    // removed.
                    if (integer > -1) {
                        adapter.removeItem(integer);
                    }

                    CheckedGroupHeader groupHeader = (CheckedGroupHeader) header;
                    groupHeader.removeSubItem(item);
                    groupHeader.onRefreshCheckSize();
                    adapter = fragment.adapter;
                    // The header position is looked up again after the item was removed, so the
                    // redraw targets the header's current row.
                    adapter.notifyItemChanged(adapter.getGlobalPositionOf(header));

                    // Once the header row is removed, the next row shifts into headerGroupIndex.
                    // The second check at the same index therefore removes a spacer that directly
                    // followed the header. Each removal happens only when the row type matches.
                    if (groupHeader.getSubItems().isEmpty() && headerGroupIndex >= 0) {

                        if(fragment.adapter.getItem(headerGroupIndex) instanceof CheckedGroupHeader){
                            fragment.adapter.removeItem(headerGroupIndex);
                        }
                        if(fragment.adapter.getItem(headerGroupIndex) instanceof SpaceHeaderItem){
                            fragment.adapter.removeItem(headerGroupIndex);
                        }
                    }

                    // The 300 ms delay lets the adapter removals settle before the fragment
                    // refreshes.
                    fragment.handler.postDelayed(new FragmentRefreshTask(fragment), 300);
                    // Cleaning the last selected item moves the fragment straight to solving.
                    if (fragment.isSelectionEmpty()) {
                        fragment.onSolve();
                    }
                    ToastUtils.showToast(fragment.getContext(), HtmlUtils.fromHtml(fragment.getString(R.string.file_clean_toast_clean_complete, FileSizeFormatter.formatFileSize(fragment.getContext(), size))));
                    EventBuses.postTo(EventType.ProgressIssueDetectedUpdateUi, EventTarget.toProgressFragments);
                }

                // Set for every non-null item, whatever its size.
                SelectedPageTracker.INSTANCE.setRefreshNeeded(true);
            }
        }
    }
}
