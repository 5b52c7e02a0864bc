/*
 * Bridges a RecyclerView selection tracker and the comparison adapter's list of
 * CheckableMediaStoreImage items, matching them by id. On selection start it copies every
 * already-checked item into the tracker. On each change it sets the matching item's checked flag
 * and then notifies the adapter's selectionChangedListener.
 */
package app.imagecomparison2;

import androidx.recyclerview.selection.LongPressSelection;
import androidx.recyclerview.selection.SelectionTracker;

import java.util.Iterator;

import app.imagecompare5.CheckableMediaStoreImage;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionChangeListener implements LongPressSelection.SelectionListener {
    /**
     * The adapter whose list is searched and updated and whose listener is notified.
     */
    public final ImageComparisonAdapter viewModel;

    public SelectionChangeListener(ImageComparisonAdapter imageComparisonAdapter) {
        this.viewModel = imageComparisonAdapter;
    }

    public void onSelectionChanged(long mediaStoreId, boolean isSelected) {
        ImageComparisonAdapter adapter = this.viewModel;
        CheckableMediaStoreImage found;
        // Linear search for the first item whose id equals mediaStoreId; found stays null when
        // nothing matches.
        Iterator<CheckableMediaStoreImage> it = adapter.getList().iterator();
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = it.next();
            if (found.getId() == mediaStoreId) {
                break;
            }
        }
        CheckableMediaStoreImage mediaStoreImage = found;
        // An unknown id changes no item, but the listener below is still invoked.
        if (mediaStoreImage != null) {
            mediaStoreImage.setChecked(isSelected);
        }
        Function0<Unit> listener = adapter.selectionChangedListener;
        if (listener != null) {
            listener.invoke();
        }
    }

    /**
     * Seeds the tracker so items checked before selection began show as selected, passing each
     * checked id boxed as a Long.
     */
    public void onSelectionStart(SelectionTracker<Long> selectionTracker) {
        Intrinsics.checkNotNullParameter(selectionTracker, "selectionTracker");
        ImageComparisonAdapter adapter = this.viewModel;
        Iterator<CheckableMediaStoreImage> it = adapter.getList().iterator();
        while (it.hasNext()) {
            CheckableMediaStoreImage image = it.next();
            if (image.isChecked()) {
                selectionTracker.select(Long.valueOf(image.getId()));
            }
        }
    }
}
