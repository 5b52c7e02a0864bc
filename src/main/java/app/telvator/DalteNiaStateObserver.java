/*
 * Reacts to the list screen's observed values and item gestures, one behaviour per actionId: 0
 * scan state, 1 dashboard summary, 2 bulk delete result, 3 bulk delete progress, 4 item click, and
 * any other id item long click. Every branch reads and writes the fragment's state directly: its
 * view binding, selectionMode, selectedPaths, photoItems, adapter and drag-select listener. The
 * scan-state branch fills photoItems, which the long-click branch later searches to find the
 * pressed item's position. Branches that touch views pass the binding through checkNotNull, so
 * they fail if they run while the fragment has no view. Long click returns Boolean.TRUE, and the
 * other branches return Unit.
 */
package app.telvator;

import app.databinding.DalteNiaListBinding;
import app.media.DalteNiaItem;
import app.snackbar.SnackbarBuilder;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import intents.ActionType;
import app.actions.SuggestionItem;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

/**
 * Callbacks of the list screen: scan state, dashboard counts, bulk delete result and progress,
 * item click and item long click.
 */
public final class DalteNiaStateObserver implements Function1 {

    /**
     * Fixed at construction, so each instance serves one kind of callback and casts its argument
     * to the matching type.
     */
    public final int actionId;
    public final DalteNiaListFragment fragment;

    public DalteNiaStateObserver(DalteNiaListFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        DalteNiaListFragment fragment = this.fragment;
        switch (this.actionId) {
            case 0: {
                // The cast assumes the caller passes a ScanState for id 0; any other type throws
                // ClassCastException, and null fails the check below.
                ScanState state = (ScanState) o;
                Intrinsics.checkNotNull(state);
                boolean isLoaded = state instanceof ScanState.Loaded;
                ViewBinding binding;
                // Any state other than Loaded hides the select bar and leaves selection mode, so
                // no selection survives a rescan or an empty result.
                if (!isLoaded) {
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((DalteNiaListBinding) binding).layoutSelectBar.setVisibility(View.GONE);
                    fragment.exitSelectionMode();
                }
                if (state instanceof ScanState.Scanning) {
                    fragment.setScanning(true);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((DalteNiaListBinding) binding).progressBarScan.setVisibility(View.VISIBLE);
                    ScanState.Scanning scanning = (ScanState.Scanning) state;
                    // Guards against division by zero. The percent uses integer division: 37 done
                    // of 200 gives 3700 / 200 = 18, and coerceIn clamps the result to 0..100.
                    if (scanning.getTotal() > 0) {
                        binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        ((DalteNiaListBinding) binding).progressBarScan
                                .setProgress(RangesKt.coerceIn(scanning.getDone() * 100 / scanning.getTotal(), 0, 100));
                    }
                    // While scanning, only the progress bar stays visible; the dashboard, filter
                    // row, image list and empty view are all hidden.
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((DalteNiaListBinding) binding).layoutDashboard.setVisibility(View.GONE);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((DalteNiaListBinding) binding).scrollFilter.setVisibility(View.GONE);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((DalteNiaListBinding) binding).recyclerViewImages.setVisibility(View.GONE);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((DalteNiaListBinding) binding).scrollEmpty.setVisibility(View.GONE);
                } else if (isLoaded) {
                    // Loaded shows the dashboard, filter row, list and select bar, and hides the
                    // progress bar and the empty view.
                    fragment.setScanning(false);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((DalteNiaListBinding) binding).progressBarScan.setVisibility(View.GONE);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((DalteNiaListBinding) binding).layoutDashboard.setVisibility(View.VISIBLE);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((DalteNiaListBinding) binding).scrollFilter.setVisibility(View.VISIBLE);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((DalteNiaListBinding) binding).recyclerViewImages.setVisibility(View.VISIBLE);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((DalteNiaListBinding) binding).scrollEmpty.setVisibility(View.GONE);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((DalteNiaListBinding) binding).layoutSelectBar.setVisibility(View.VISIBLE);
                    ScanState.Loaded loaded = (ScanState.Loaded) state;
                    List<DalteNiaItem> items = loaded.getItems();
                    // Stored before pruning and before the adapter submit; the long-click branch
                    // searches this list to find a pressed item's position.
                    fragment.photoItems = items;
                    LinkedHashSet selected = fragment.selectedPaths;
                    // The capacity is the item count because items is a collection; the default of
                    // 10 applies only to iterables without a size.
                    ArrayList paths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                    Iterator<DalteNiaItem> iterator = items.iterator();
                    while (iterator.hasNext()) {
                        paths.add(iterator.next().getFilePath());
                    }
                    // drop selections whose files are no longer listed
                    selected.retainAll((Collection) CollectionsKt.toSet(paths));
                    PhotoListAdapter adapter = fragment.adapter;
                    if (adapter == null) {
                        // Throws when the lateinit adapter is not initialised; the null assignment
                        // after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        adapter = null;
                    }
                    adapter.submit(loaded.getItems());
                    // Runs after retainAll, so the selection UI counts only paths still present in
                    // the new list.
                    fragment.updateSelectionUi();
                } else if (Intrinsics.areEqual(state, FilterEmptyState.INSTANCE)) {
                    fragment.setScanning(false);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((DalteNiaListBinding) binding).progressBarScan.setVisibility(View.GONE);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((DalteNiaListBinding) binding).layoutDashboard.setVisibility(View.VISIBLE);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((DalteNiaListBinding) binding).scrollFilter.setVisibility(View.VISIBLE);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((DalteNiaListBinding) binding).recyclerViewImages.setVisibility(View.GONE);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((DalteNiaListBinding) binding).scrollEmpty.setVisibility(View.VISIBLE);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((DalteNiaListBinding) binding).textViewEmptyTitle.setText(R.string.photo_meta_filter_empty_title);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((DalteNiaListBinding) binding).textViewEmptySummary.setText(R.string.photo_meta_filter_empty_summary);
                    fragment.onEmptyStateShown();
                } else {
                    // The remaining state must be NoPhotosState; anything else throws
                    // NoWhenBranchMatchedException, so a new ScanState subtype needs its own
                    // branch here.
                    if (!Intrinsics.areEqual(state, NoPhotosState.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // With no photos at all, only the empty view is shown, using the general empty
                    // texts rather than the filter ones.
                    fragment.setScanning(false);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((DalteNiaListBinding) binding).progressBarScan.setVisibility(View.GONE);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((DalteNiaListBinding) binding).layoutDashboard.setVisibility(View.GONE);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((DalteNiaListBinding) binding).scrollFilter.setVisibility(View.GONE);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((DalteNiaListBinding) binding).recyclerViewImages.setVisibility(View.GONE);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((DalteNiaListBinding) binding).scrollEmpty.setVisibility(View.VISIBLE);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((DalteNiaListBinding) binding).textViewEmptyTitle.setText(R.string.photo_meta_empty_title);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((DalteNiaListBinding) binding).textViewEmptySummary.setText(R.string.photo_meta_empty_summary);
                    fragment.onEmptyStateShown();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                DashboardSummary summary = (DashboardSummary) o;
                // A null summary leaves the dashboard texts unchanged.
                if (summary != null) {
                    // Formats the overall total once; the same string is set under both the
                    // location count and the device count.
                    String total = fragment.getString(R.string.photo_meta_dashboard_total,
                            DalteNiaListFragment.formatCount(summary.getTotal()));
                    ViewBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((DalteNiaListBinding) binding).textDashboardLocationCount
                            .setText(DalteNiaListFragment.formatCount(summary.getLocationCount()));
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((DalteNiaListBinding) binding).textDashboardLocationTotal.setText(total);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((DalteNiaListBinding) binding).textDashboardDeviceCount
                            .setText(DalteNiaListFragment.formatCount(summary.getDeviceCount()));
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((DalteNiaListBinding) binding).textDashboardDeviceTotal.setText(total);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Pair result = (Pair) o;
                // The pair holds the category that was deleted and how many items were deleted.
                MetaCategory category = (MetaCategory) result.component1();
                int count = ((Number) result.component2()).intValue();
                int messageRes;
                // DEVICE picks the device message; every other category, LOCATION included, gets
                // the location message.
                switch (category) {
                    case DEVICE:
                        messageRes = R.string.photo_meta_bulk_delete_success_device;
                        break;
                    default:
                        messageRes = R.string.photo_meta_bulk_delete_success_location;
                        break;
                }
                ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // The snackbar is anchored on the list screen's root FrameLayout and shows a check
                // icon.
                FrameLayout root = ((DalteNiaListBinding) binding).getRoot();
                SnackbarBuilder builder = new SnackbarBuilder(root);
                builder.setImageRes(R.drawable.check_checked_circle_transparent_24);
                // The count fills the message's format argument, for example 4 after four items
                // were deleted.
                builder.setText(fragment.getString(messageRes, Integer.valueOf(count)));
                builder.build().show();
                return Unit.INSTANCE;
            }
            case 3: {
                BulkDeleteProgress progress = (BulkDeleteProgress) o;
                // A null progress hides the panel (0 is View.VISIBLE, 8 is View.GONE) and leaves
                // the count text as it was.
                boolean visible = progress != null;
                ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((DalteNiaListBinding) binding).layoutBulkProgress.setVisibility(visible ? 0 : 8);
                // Writes done and total through formatCount with " / " between them; for example,
                // done 12 and total 40 give formatCount(12) + " / " + formatCount(40).
                if (progress != null) {
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((DalteNiaListBinding) binding).textBulkProgressCount
                            .setText(DalteNiaListFragment.formatCount(progress.getDone()) + " / "
                                    + DalteNiaListFragment.formatCount(progress.getTotal()));
                }
                return Unit.INSTANCE;
            }
            case 4: {
                DalteNiaItem item = (DalteNiaItem) o;
                // In selection mode a tap toggles the item's path instead of opening the item.
                if (fragment.selectionMode) {
                    String filePath = item.getFilePath();
                    LinkedHashSet selected = fragment.selectedPaths;
                    // add returns false when the path is already present, so a second tap removes
                    // it; the set keeps insertion order.
                    if (!selected.add(filePath)) {
                        selected.remove(filePath);
                    }
                    fragment.updateSelectionUi();
                    PhotoListAdapter adapter = fragment.adapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        adapter = null;
                    }
                    adapter.setSelection(fragment.selectionMode, selected);
                } else {
                    // The opened flag and the last opened path are recorded before navigation
                    // starts.
                    fragment.detailOpened = true;
                    fragment.lastOpenedFilePath = item.getFilePath();
                    item.getFilePath();
                    // The detail page receives the file path, the content URI as a string and the
                    // item's edit permission under these three keys.
                    Bundle bundle = new Bundle();
                    bundle.putString("DalteNiaFilePath", item.getFilePath());
                    bundle.putString("DalteNiaUri", item.getUri().toString());
                    bundle.putBoolean("DalteNiaCanEdit", item.getCanEdit());
                    ParamMap params = new ParamMap(DalteNiaListFragment.class);
                    params.put(ParamKey.IntentExtra, bundle);
                    // The detail page starts as an OnBtnClicked event carrying the bundle as
                    // IntentExtra, with the list fragment's class as the source.
                    SuggestionItem detailPage = ActionType.ShowDalteNiaDetailPage.getItem();
                    EventType eventType = EventType.OnBtnClicked;
                    detailPage.startAction(new Event(eventType, params));
                }
                return Unit.INSTANCE;
            }
            default: {
                // A long press works when selection mode is already on or the current filter is
                // LOCATION or DEVICE; otherwise only a notice is shown.
                DalteNiaItem item = (DalteNiaItem) o;
                MetaCategory filter = fragment.getViewModel().getCurrentFilter();
                boolean selectionMode = fragment.selectionMode;
                if (selectionMode || filter == MetaCategory.LOCATION || filter == MetaCategory.DEVICE) {
                    LinkedHashSet selected = fragment.selectedPaths;
                    // A long press outside selection mode turns it on and pushes the current
                    // selection to the adapter before the drag starts.
                    if (!selectionMode) {
                        fragment.selectionMode = true;
                        PhotoListAdapter adapter = fragment.adapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            adapter = null;
                        }
                        adapter.setSelection(true, selected);
                        fragment.updateSelectionUi();
                    }
                    // Linear search for the pressed item's index in photoItems by file path; for
                    // paths a, b, c a press on b gives 1, and a path that is not found gives -1.
                    int position = 0;
                    Iterator iterator = fragment.photoItems.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            position = -1;
                            break;
                        }
                        if (Intrinsics.areEqual(((DalteNiaItem) iterator.next()).getFilePath(), item.getFilePath())) {
                            break;
                        }
                        position++;
                    }
                    boolean contains = selected.contains(item.getFilePath());
                    // Throws when the lateinit drag-select listener has not been set yet.
                    DragSelectTouchListener dragListener = fragment.dragSelectTouchListener;
                    if (dragListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dragSelectTouchListener");
                        dragListener = null;
                    }
                    // dragging selects when the pressed item was unselected, deselects otherwise
                    dragListener.startDragSelection(position, !contains);
                } else {
                    fragment.showSelectUnavailableNotice();
                }
                // TRUE is returned from both branches, including when selection is unavailable.
                return Boolean.TRUE;
            }
        }
    }
}
