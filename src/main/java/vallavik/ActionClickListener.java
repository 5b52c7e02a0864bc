/*
 * Handles the clicks on the scan result screen, picking the branch by an integer action code. Code
 * 0 selects or clears every listed image by its original URI. Codes 1 and 2 open the delete and
 * move-to-storage confirmation dialogs, but only when something is selected. Any other code flips
 * selection mode. Each branch reads and changes state held by the owner fragment: its adapter, its
 * selectedUris collection, its binding and its selection flag. After a change the branch asks the
 * fragment to redraw its selection UI.
 */
package vallavik;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import app.detection.DetectedImage;

import android.view.View;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;

import app.dialog3.DialogType;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.FragmentPageVallaVikResultBinding;

public final class ActionClickListener implements View.OnClickListener {
    // Selects which click action runs.
    public final int action;
    /**
     * The fragment whose adapter, selection and binding each branch reads and changes.
     */
    public final VallaVikResultFragment owner;

    /**
     * Codes other than 0, 1 and 2 all fall to the default branch, which toggles selection mode.
     */
    public ActionClickListener(VallaVikResultFragment vallaVikResultFragment, int i) {
        this.action = i;
        this.owner = vallaVikResultFragment;
    }

    /**
     * Handles the result screen's select-all, delete, move-to-storage and selection-mode clicks.
     *
     * @param view clicked view
     */
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                VallaVikResultFragment fragment = this.owner;
                ListAdapter adapter = fragment.adapter;
                // Kotlin lateinit check: a click that arrives before the fragment assigns its
                // adapter throws here instead of failing with a null pointer later.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                }
                List currentList = adapter.getCurrentList();
                Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
                // With no rows nothing happens: the select-all checkbox is left as it is and no
                // refresh runs.
                if (!currentList.isEmpty()) {
                    ArrayList uris = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(currentList, 10));
                    Iterator iterator = currentList.iterator();
                    while (iterator.hasNext()) {
                        // Each row is keyed by its original URI as a string, the same form that
                        // selectedUris holds and that the per-row toggle stores.
                        uris.add(((DetectedImage) iterator.next()).getOriginalUri().toString());
                    }
                    AbstractCollection selectedUris = fragment.selectedUris;
                    // Selects every row unless all of them are already selected, in which case it clears them.
                    boolean allSelected = true;
                    // Example: with rows A, B and C and {A, B} selected, C is missing, so all
                    // three are added and the box is checked. With {A, B, C} selected, all three
                    // are removed and the box is unchecked.
                    for (Object uri : uris) {
                        if (!selectedUris.contains((String) uri)) {
                            allSelected = false;
                            break;
                        }
                    }
                    if (allSelected) {
                        // Converting to a set drops duplicate URIs before removal.
                        selectedUris.removeAll((Collection) CollectionsKt.toSet(uris));
                        ((FragmentPageVallaVikResultBinding) fragment.getBinding()).checkBoxSelectAll.setChecked(false);
                    } else {
                        selectedUris.addAll(uris);
                        ((FragmentPageVallaVikResultBinding) fragment.getBinding()).checkBoxSelectAll.setChecked(true);
                    }
                    RecyclerView.Adapter listAdapter = fragment.adapter;
                    if (listAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    }
                    // Every row has to rebind so that its checkbox matches the changed selection,
                    // so this runs after the collection has been updated.
                    listAdapter.notifyDataSetChanged();
                    fragment.updateSelectionUi();
                }
                return;
            }
            case 1: {
                VallaVikResultFragment fragment = this.owner;
                // With an empty selection the click is ignored and no dialog is shown.
                if (!fragment.selectedUris.isEmpty()) {
                    // The callback is built around the same fragment, so it works on the selection
                    // as it stands when the dialog is answered.
                    fragment.showConfirmDialog(DialogType.PRIVACY_IMAGE_DELETE_NOTICE_DIALOG,
                            R.string.privacy_image_delete_notice_message_html, true, false,
                            new DeleteNoticeCallback(fragment));
                }
                return;
            }
            case 2: {
                VallaVikResultFragment fragment = this.owner;
                if (!fragment.selectedUris.isEmpty()) {
                    fragment.showConfirmDialog(DialogType.PRIVACY_IMAGE_MOVE_TO_STORAGE_CONFIRM_DIALOG,
                            R.string.privacy_image_move_to_storage_confirm_message, false, true,
                            new MoveToStorageCallback(fragment));
                }
                return;
            }
            default: {
                VallaVikResultFragment fragment = this.owner;
                // XOR with true flips the flag, and refreshSelectionMode then redraws the UI for
                // the new mode.
                fragment.selectionMode ^= true;
                fragment.refreshSelectionMode();
                return;
            }
        }
    }
}
