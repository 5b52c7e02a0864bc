/*
 * Click handler for DetectionFilterPanel whose actionId picks the action: 0 calls the panel's
 * onClose callback, and any other value clears the whole selection. Clearing empties selectedKeys
 * and selectedItems together, unchecks every row in filterAdapter and redraws the tag list. It
 * then sets the count to zero, updates visibility and fires onSelectionChanged.
 */
package app.privacy.imagefilter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;

import kotlin.jvm.internal.Intrinsics;

public final class FilterClickListener implements View.OnClickListener {
    public final int actionId;
    public final DetectionFilterPanel state;

    public FilterClickListener(DetectionFilterPanel detectionFilterPanel, int i) {
        this.actionId = i;
        this.state = detectionFilterPanel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                this.state.onClose.invoke();
                return;
            default:
                DetectionFilterPanel detectionFilterPanel2 = this.state;
                LinkedHashSet linkedHashSet = detectionFilterPanel2.selectedKeys;
                // With an empty key set the handler returns early, so a click with nothing
                // selected neither redraws nor fires onSelectionChanged.
                if (!linkedHashSet.isEmpty()) {
                    linkedHashSet.clear();
                    detectionFilterPanel2.selectedItems.clear();
                    DetectionFilterPanel.DetectionFilterAdapter detectionFilterAdapter = detectionFilterPanel2.filterAdapter;
                    RecyclerView.Adapter selectedFilterTagAdapter = null;
                    // filterAdapter and selectedTagAdapter are assigned after construction.
                    // Reading either one before it is set throws
                    // UninitializedPropertyAccessException rather than carrying on with null.
                    if (detectionFilterAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("filterAdapter");
                        detectionFilterAdapter = null;
                    }
                    detectionFilterAdapter.clearAllChecked();
                    RecyclerView.Adapter selectedFilterTagAdapter2 = detectionFilterPanel2.selectedTagAdapter;
                    if (selectedFilterTagAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("selectedTagAdapter");
                    } else {
                        selectedFilterTagAdapter = selectedFilterTagAdapter2;
                    }
                    selectedFilterTagAdapter.notifyDataSetChanged();
                    // Zero is passed directly because both selection collections were emptied just
                    // above.
                    detectionFilterPanel2.updateSelectedCount(0);
                    detectionFilterPanel2.updateVisibility();
                    detectionFilterPanel2.onSelectionChanged.invoke();
                    return;
                }
                return;
        }
    }

}
