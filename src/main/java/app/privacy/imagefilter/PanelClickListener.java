/*
 * Click handler for VallaVikFilterSelectFragment, with actionId choosing one of five actions on
 * the fragment's selection state. Actions 0 and 1 toggle every item of importantAdapter or
 * defaultAdapter as a group, 2 flips keywordSelected, and 3 clears both adapters and the keyword.
 * Any other value publishes the selected keys to the parent fragment and closes the screen.
 * Actions 2 and 3 call refreshSelectionUi themselves, while 0 and 1 do not call it here.
 */
package app.privacy.imagefilter;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PanelClickListener implements View.OnClickListener {

    public final int actionId;
    public final VallaVikFilterSelectFragment fragment;

    public PanelClickListener(VallaVikFilterSelectFragment vallaVikFilterSelectFragment, int i) {
        this.actionId = i;
        this.fragment = vallaVikFilterSelectFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both locals start as null and are filled only when the matching adapter field is set.
        // When a field is unset the throw happens first, so neither null is dereferenced.
        VallaVikFilterSelectFragment.HorizontalDetectionAdapter horizontalDetectionAdapter = null;
        VallaVikFilterSelectFragment.DetectionAdapter detectionAdapter = null;

        switch (this.actionId) {
            case 0:
                VallaVikFilterSelectFragment vallaVikFilterSelectFragment = this.fragment;
                VallaVikFilterSelectFragment.DetectionAdapter detectionAdapter2 = vallaVikFilterSelectFragment.importantAdapter;
                if (detectionAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("importantAdapter");
                    detectionAdapter2 = null;
                }
                VallaVikFilterSelectFragment.DetectionAdapter detectionAdapter3 = vallaVikFilterSelectFragment.importantAdapter;
                if (detectionAdapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("importantAdapter");
                } else {
                    detectionAdapter = detectionAdapter3;
                }
                // Checks every item when at least one is unchecked, and unchecks them all when
                // every item is already selected. For example, 3 of 4 checked becomes 4 of 4, and
                // 4 of 4 becomes none.
                detectionAdapter2.setAllChecked(!detectionAdapter.areAllSelected());
                return;
            case 1:
                VallaVikFilterSelectFragment vallaVikFilterSelectFragment2 = this.fragment;
                VallaVikFilterSelectFragment.HorizontalDetectionAdapter horizontalDetectionAdapter2 = vallaVikFilterSelectFragment2.defaultAdapter;
                if (horizontalDetectionAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("defaultAdapter");
                    horizontalDetectionAdapter2 = null;
                }
                VallaVikFilterSelectFragment.HorizontalDetectionAdapter horizontalDetectionAdapter3 = vallaVikFilterSelectFragment2.defaultAdapter;
                if (horizontalDetectionAdapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("defaultAdapter");
                } else {
                    horizontalDetectionAdapter = horizontalDetectionAdapter3;
                }
                // This is the same group toggle as case 0, applied to the horizontal
                // defaultAdapter list.
                horizontalDetectionAdapter2.setAllChecked(!horizontalDetectionAdapter.areAllSelected());
                return;
            case 2:
                VallaVikFilterSelectFragment vallaVikFilterSelectFragment3 = this.fragment;
                // The keyword choice is held in a plain boolean field rather than in an adapter,
                // so the UI is refreshed by hand right after the flip.
                vallaVikFilterSelectFragment3.keywordSelected = !vallaVikFilterSelectFragment3.keywordSelected;
                vallaVikFilterSelectFragment3.refreshSelectionUi();
                return;
            case 3:
                VallaVikFilterSelectFragment vallaVikFilterSelectFragment4 = this.fragment;
                VallaVikFilterSelectFragment.DetectionAdapter detectionAdapter4 = vallaVikFilterSelectFragment4.importantAdapter;
                if (detectionAdapter4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("importantAdapter");
                    detectionAdapter4 = null;
                }
                // The reset clears importantAdapter, then defaultAdapter, then the keyword, and
                // calls refreshSelectionUi once at the end so the UI shows all three cleared.
                detectionAdapter4.setAllChecked(false);
                VallaVikFilterSelectFragment.HorizontalDetectionAdapter horizontalDetectionAdapter4 = vallaVikFilterSelectFragment4.defaultAdapter;
                if (horizontalDetectionAdapter4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("defaultAdapter");
                } else {
                    horizontalDetectionAdapter = horizontalDetectionAdapter4;
                }
                horizontalDetectionAdapter.setAllChecked(false);
                vallaVikFilterSelectFragment4.keywordSelected = false;
                vallaVikFilterSelectFragment4.refreshSelectionUi();
                return;
            default:
                VallaVikFilterSelectFragment vallaVikFilterSelectFragment5 = this.fragment;
                VallaVikFilterSelectFragment.FragmentFactory factory = VallaVikFilterSelectFragment.Companion;

                // The keys from collectSelectedKeys are copied into an ArrayList, a Serializable
                // list that bundleOf accepts, under the "privacy_image_filter_selected_keys"
                // entry.
                Pair[] pairArr = {TuplesKt.to("privacy_image_filter_selected_keys", new ArrayList<>(CollectionsKt.toList(vallaVikFilterSelectFragment5.collectSelectedKeys())))};
                Bundle bundle = BundleKt.bundleOf(pairArr);

                // The result is set on the parent's child fragment manager under requestKey before
                // the pop. A listener registered there for that key therefore receives the keys as
                // this screen leaves.
                vallaVikFilterSelectFragment5.requireParentFragment().getChildFragmentManager().setFragmentResult(vallaVikFilterSelectFragment5.requestKey, bundle);
                vallaVikFilterSelectFragment5.requireParentFragment().getChildFragmentManager().popBackStack();
                return;
        }
    }

}
