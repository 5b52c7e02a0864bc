/*
 * Several controls on the storage image screen share this click handler, and the integer given at
 * construction picks the behaviour. Every branch works on the fragment's shared state:
 * selectionMode, the selectedPaths set of absolute file paths, and visibleImages. Branches that
 * change the selection call updateSummary, then resubmit the visible list, the mode and the
 * selection to the image adapter so the grid redraws. The last branch raises a delete notice only
 * when something is selected, and passes the dialog parameters through DeleteConfirmListener.
 */
package app.files2;

import android.view.View;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

import app.databinding.PrivacyStorageImageBinding;
import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import kotlin.jvm.internal.Intrinsics;

public final class ImageClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; any value other than 0, 1 or 2 falls to the delete branch.
     */
    public final int actionId;
    public final VallaVikStorageFragment fragment;

    public ImageClickListener(VallaVikStorageFragment vallaVikStorageFragment, int i) {
        this.actionId = i;
        this.fragment = vallaVikStorageFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VallaVikStorageFragment vallaVikStorageFragment = this.fragment;
        // 0: toggle selection mode, 1: apply select-all state, 2: forward to select-all box, else: confirm deletion
        switch (this.actionId) {
            case 0:
                // The old mode is read before it is flipped, so the selection is cleared only when
                // leaving selection mode; entering it keeps whatever set is there.
                boolean z = vallaVikStorageFragment.selectionMode;
                vallaVikStorageFragment.selectionMode = !z;
                LinkedHashSet linkedHashSet = vallaVikStorageFragment.selectedPaths;
                if (z) {
                    linkedHashSet.clear();
                }
                vallaVikStorageFragment.updateSummary();
                final VallaVikStorageFragment.ImageAdapter imageAdapter = vallaVikStorageFragment.imageAdapter;
                if (imageAdapter != null) {
                    // The fragment must have set up the adapter before any click; otherwise the
                    // Kotlin lateinit check below throws.
                    imageAdapter.submit(vallaVikStorageFragment.visibleImages, vallaVikStorageFragment.selectionMode, linkedHashSet);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
                    throw null;
                }
            case 1:
                VallaVikStorageFragment.Companion companion = VallaVikStorageFragment.Companion;
                // Reads the checkbox after its own click has toggled it, so isChecked is the new
                // state.
                final boolean isChecked = ((PrivacyStorageImageBinding) vallaVikStorageFragment.getBinding()).checkBoxSelectAll.isChecked();
                final LinkedHashSet linkedHashSet2 = vallaVikStorageFragment.selectedPaths;
                // Because the set is cleared first, an unchecked box empties the selection and a
                // checked one rebuilds it from the visible images only; e.g. with 3 of 10 stored
                // images visible, the selection holds 3 paths.
                linkedHashSet2.clear();
                final ArrayList arrayList = vallaVikStorageFragment.visibleImages;
                if (isChecked) {
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        linkedHashSet2.add(((VallaVikStorageFragment.VallaVikItem) it.next()).getFile().getAbsolutePath());
                    }
                }
                vallaVikStorageFragment.updateSummary();
                final VallaVikStorageFragment.ImageAdapter imageAdapter2 = vallaVikStorageFragment.imageAdapter;
                if (imageAdapter2 != null) {
                    imageAdapter2.submit(arrayList, vallaVikStorageFragment.selectionMode, linkedHashSet2);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
                    throw null;
                }
            case 2:
                VallaVikStorageFragment.Companion companion2 = VallaVikStorageFragment.Companion;
                ((PrivacyStorageImageBinding) vallaVikStorageFragment.getBinding()).checkBoxSelectAll.performClick();
                return;
            default:
                // With nothing selected the tap does nothing and no dialog is shown.
                if (!vallaVikStorageFragment.selectedPaths.isEmpty()) {
                    ParamMap paramMap = new ParamMap(VallaVikStorageFragment.class);
                    paramMap.put(ParamKey.DialogId, DialogType.PRIVACY_IMAGE_DELETE_NOTICE_DIALOG);
                    paramMap.put(ParamKey.CustomDialogMessageResID, Integer.valueOf(R.string.privacy_image_delete_notice_message_html));
                    paramMap.put(ParamKey.CustomDialogPositiveButtonRed, Boolean.TRUE);
                    // The parameters ask for the image-delete notice with a red positive button;
                    // the confirm listener receives them as an OnBtnClicked event.
                    new DeleteConfirmListener(vallaVikStorageFragment).startAction(new Event(EventType.OnBtnClicked, paramMap));
                    return;
                }
                return;
        }
    }
}
