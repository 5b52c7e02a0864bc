/*
 * Zero-argument callbacks for the storage image screen, where the integer set at construction
 * selects one of three actions on the fragment. Action 0 handles back: the fragment first tries to
 * leave selection mode, and only if nothing was left does the call go on to the activity's back
 * dispatcher. Action 1 reapplies the current filters. Any other value opens the filter picker over
 * the parent fragment, seeded with the keys selected in the filter bar. Each path returns Unit.
 */
package app.files2;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.igaworks.ssp.R;

import app.privacy.imagefilter.DetectionFilterPanel;
import app.privacy.imagefilter.VallaVikFilterSelectFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ImageFragmentAction implements Function0 {
    public final int actionId;
    public final VallaVikStorageFragment fragment;

    public ImageFragmentAction(VallaVikStorageFragment vallaVikStorageFragment, int i) {
        this.actionId = i;
        this.fragment = vallaVikStorageFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        VallaVikStorageFragment vallaVikStorageFragment = this.fragment;
        switch (this.actionId) {
            case 0:
                VallaVikStorageFragment.Companion companion = VallaVikStorageFragment.Companion;
                // A true result means ending selection mode used up the back press, so the screen
                // stays; a false result lets normal back navigation run. If the activity or
                // dispatcher is missing, the step is skipped.
                if (!vallaVikStorageFragment.exitSelectionModeIfActive$app_release()) {
                    ComponentActivity activity = vallaVikStorageFragment.getActivity();
                    if (activity != null) {
                        OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
                        if (onBackPressedDispatcher != null) {
                            onBackPressedDispatcher.onBackPressed();
                        }
                    }
                }
                return Unit.INSTANCE;
            case 1:
                VallaVikStorageFragment.Companion companion2 = VallaVikStorageFragment.Companion;
                vallaVikStorageFragment.applyFilters();
                return Unit.INSTANCE;
            default:
                VallaVikStorageFragment.Companion companion3 = VallaVikStorageFragment.Companion;
                // Uses the parent's child fragment manager, so the picker goes into the parent's
                // container rather than inside this fragment.
                Fragment requireParentFragment = vallaVikStorageFragment.requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(requireParentFragment, "requireParentFragment(...)");
                FragmentTransaction beginTransaction = requireParentFragment.getChildFragmentManager().beginTransaction();
                VallaVikFilterSelectFragment.Companion filterCompanion = VallaVikFilterSelectFragment.Companion;
                DetectionFilterPanel filterBarController = vallaVikStorageFragment.filterBarController;
                // The filter bar is a lateinit property; reaching this point before it is set
                // throws.
                if (filterBarController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("filterBarController");
                    throw null;
                }
                // The picker is added to the back stack so back removes it, and allowing state
                // loss lets the commit run even after state is saved. The arguments are a screen
                // name, the selected keys, a source tag and an empty string.
                beginTransaction.add(R.id.container, filterCompanion.newInstance("privacy_image_filter_storage_screen", filterBarController.getSelectedKeys(), "storage", "")).addToBackStack(null).commitAllowingStateLoss();
                return Unit.INSTANCE;
        }
    }
}
