/*
 * Handles list-screen button presses, choosing the behaviour by the actionId fixed at
 * construction. Id 0 enters or leaves selection mode, ids 1 and 2 both toggle select-all, and any
 * other id starts a bulk delete. Entering selection mode and bulk delete both need the view
 * model's current filter to be LOCATION or DEVICE. All state lives in the fragment: selectionMode,
 * selectedPaths and the adapter, which setSelection keeps in step. Bulk delete deletes nothing
 * here; it starts a confirmation event carrying the category, count and a bulk flag, with the
 * fragment, filter and paths handed to the confirm object.
 */
package app.telvator;

import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.daltenia.DalteNiaDeleteDialog;
import com.dorvira.alyac.event.Event;

import android.view.View;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Selection toggle, select-all and bulk delete button click handling.
 */
public final class DalteNiaClickListener implements View.OnClickListener {

    /**
     * Picks the onClick branch: 0 toggles selection mode, 1 and 2 toggle select-all, and any other
     * value runs bulk delete.
     */
    public final int actionId;
    public final DalteNiaListFragment fragment;

    public DalteNiaClickListener(DalteNiaListFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        DalteNiaListFragment fragment = this.fragment;
        switch (this.actionId) {
            case 0:
                if (fragment.selectionMode) {
                    fragment.exitSelectionMode();
                } else {
                    // Selection mode can only be entered under the LOCATION or DEVICE filter; any
                    // other filter shows a notice instead.
                    MetaCategory filter = fragment.getViewModel().getCurrentFilter();
                    if (filter == MetaCategory.LOCATION || filter == MetaCategory.DEVICE) {
                        fragment.selectionMode = true;
                        fragment.updateSelectionUi();
                        PhotoListAdapter current = fragment.adapter;
                        PhotoListAdapter adapter = current;
                        if (current == null) {
                            // Throws when the Kotlin lateinit adapter has not been set yet, so the
                            // null assignment after it is never reached.
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            adapter = null;
                        }
                        adapter.setSelection(fragment.selectionMode, fragment.selectedPaths);
                        return;
                    }
                    fragment.showSelectUnavailableNotice();
                }
                return;
            case 1:
                fragment.toggleSelectAll();
                return;
            case 2:
                fragment.toggleSelectAll();
                return;
            default:
                if (fragment.selectedPaths.isEmpty()) {
                    return;
                }
                MetaCategory filter = fragment.getViewModel().getCurrentFilter();
                if (filter != MetaCategory.LOCATION && filter != MetaCategory.DEVICE) {
                    return;
                }
                // Snapshots the selected set into a list so the count and the paths given to the
                // confirm object agree; for example, three selected paths give a count of 3.
                List paths = CollectionsKt.toList(fragment.selectedPaths);
                if (paths.isEmpty()) {
                    return;
                }
                int count = paths.size();
                com.moloco.sdk.internal.ilrd.i onConfirm = new com.moloco.sdk.internal.ilrd.i(fragment, filter, paths);
                app.event.ParamMap params = new app.event.ParamMap(DalteNiaListFragment.class);
                params.put(ParamKey.DialogId, DialogType.PHOTO_META_DELETE_CONFIRM);
                String category;
                // Only LOCATION and DEVICE get this far, so the else branch always means DEVICE;
                // the dialog receives the category as its enum name.
                if (filter == MetaCategory.LOCATION) {
                    category = DalteNiaDeleteDialog.DeleteCategory.LOCATION.name();
                } else {
                    category = DalteNiaDeleteDialog.DeleteCategory.DEVICE.name();
                }

                params.put(ParamKey.DalteNiaDeleteCategory, category);
                params.put(ParamKey.DalteNiaDeleteCount, count);
                params.put(ParamKey.DalteNiaDeleteIsBulk, true);
                (new ActionStarter2(onConfirm)).startAction(new Event(EventType.OnBtnClicked, params));
                return;
        }
    }
}
