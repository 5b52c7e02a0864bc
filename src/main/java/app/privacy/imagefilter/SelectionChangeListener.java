/*
 * Callback that keeps DetectionFilterPanel's two selection collections in step. selectedKeys is a
 * LinkedHashSet of detection keys, and selectedItems is the ordered tag list shown by
 * selectedTagAdapter. actionId 0 handles a filter row being toggled, and any other value handles a
 * tag being removed from the tag list. Both paths then redraw the tags, refresh the count and
 * visibility, and fire onSelectionChanged last.
 */
package app.privacy.imagefilter;

import app.util.FunctionTypeRef;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionChangeListener implements Function1 {
    public final int actionId;
    public final DetectionFilterPanel state;

    public SelectionChangeListener(DetectionFilterPanel detectionFilterPanel, int i) {
        this.actionId = i;
        this.state = detectionFilterPanel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.actionId) {
            case 0:
                DetectionFilterPanel.DetectionFilterItem detectionFilterItem = (DetectionFilterPanel.DetectionFilterItem) obj;
                Intrinsics.checkNotNullParameter(detectionFilterItem, "toggledItem");
                DetectionFilterPanel detectionFilterPanel = this.state;
                // The row's isChecked value decides the branch: true adds its key and tag, and
                // false removes them.
                boolean checked = detectionFilterItem.isChecked();
                ArrayList selectedItems = detectionFilterPanel.selectedItems;
                LinkedHashSet selectedKeys = detectionFilterPanel.selectedKeys;
                if (checked) {
                    selectedKeys.add(detectionFilterItem.getDetectionKey());
                    // drop any existing tag for this key before putting it at the front
                    CollectionsKt.removeAll(selectedItems, new DetectionKeyMatcher(detectionFilterItem, 0));
                    // Inserting at index 0 puts the newest selection first in the tag list. The
                    // removal just before keeps a single tag per key even if the same item is
                    // checked twice.
                    selectedItems.add(0, new DetectionFilterPanel.SelectedFilterTagItem(detectionFilterItem.getTitle(), detectionFilterItem.getDetectionKey()));
                } else {
                    selectedKeys.remove(detectionFilterItem.getDetectionKey());
                    // Unchecking removes every tag with this key; a key that was not selected
                    // leaves both collections unchanged.
                    CollectionsKt.removeAll(selectedItems, new DetectionKeyMatcher(detectionFilterItem, 1));
                }
                // The count comes from the set size, so a repeated key is counted only once.
                detectionFilterPanel.updateSelectedCount(selectedKeys.size());
                RecyclerView.Adapter tagAdapter = detectionFilterPanel.selectedTagAdapter;
                if (tagAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedTagAdapter");
                    tagAdapter = null;
                }
                tagAdapter.notifyDataSetChanged();
                detectionFilterPanel.updateVisibility();
                detectionFilterPanel.onSelectionChanged.invoke();
                return Unit.INSTANCE;
            default:
                DetectionFilterPanel.SelectedFilterTagItem selectedFilterTagItem = (DetectionFilterPanel.SelectedFilterTagItem) obj;
                Intrinsics.checkNotNullParameter(selectedFilterTagItem, "tagItem");
                DetectionFilterPanel detectionFilterPanel2 = this.state;
                // Removing a tag drops its key and the list entries matched by the FunctionTypeRef
                // predicate built from the tag. It then unchecks the filter row with the same key
                // so that the list and the tags agree.
                LinkedHashSet linkedHashSet = detectionFilterPanel2.selectedKeys;
                linkedHashSet.remove(selectedFilterTagItem.getDetectionKey());
                CollectionsKt.removeAll(detectionFilterPanel2.selectedItems, new FunctionTypeRef(selectedFilterTagItem, 28));
                DetectionFilterPanel.DetectionFilterAdapter detectionFilterAdapter = detectionFilterPanel2.filterAdapter;
                RecyclerView.Adapter selectedFilterTagAdapter = null;
                if (detectionFilterAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("filterAdapter");
                    detectionFilterAdapter = null;
                }
                detectionFilterAdapter.setCheckedByDetectionKey(selectedFilterTagItem.getDetectionKey(), false);
                RecyclerView.Adapter selectedFilterTagAdapter2 = detectionFilterPanel2.selectedTagAdapter;
                if (selectedFilterTagAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedTagAdapter");
                } else {
                    selectedFilterTagAdapter = selectedFilterTagAdapter2;
                }
                selectedFilterTagAdapter.notifyDataSetChanged();
                detectionFilterPanel2.updateVisibility();
                // The count uses the set size after the key was removed; for example, three
                // selected keys minus one gives 2.
                detectionFilterPanel2.updateSelectedCount(linkedHashSet.size());
                detectionFilterPanel2.onSelectionChanged.invoke();
                return Unit.INSTANCE;
        }
    }
}
