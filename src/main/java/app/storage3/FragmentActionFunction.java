/*
 * Packages one of two StorageInfoFragment actions as a Kotlin no-argument function; the index
 * fixed at construction chooses which action runs on each invoke.
 */
package app.storage3;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

public final class FragmentActionFunction implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final StorageInfoFragment fragment;

    public FragmentActionFunction(StorageInfoFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StorageInfoFragment storageInfoFragment = this.fragment;
        switch (this.index) {
            case 0:
                StorageInfoFragment.Companion companion = StorageInfoFragment.Companion;
                ComponentActivity activity = storageInfoFragment.getActivity();
                // Without an attached activity the back press is skipped; index 0 returns Unit
                // either way.
                if (activity != null) {
                    activity.getOnBackPressedDispatcher().onBackPressed();
                }
                return kotlin.Unit.INSTANCE;
            default:
                StorageInfoFragment.Companion companion2 = StorageInfoFragment.Companion;
                // Every index other than 0 lands here and returns the parent fragment;
                // requireParentFragment throws when there is no parent.
                Fragment requireParentFragment = storageInfoFragment.requireParentFragment();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireParentFragment, "requireParentFragment(...)");
                return requireParentFragment;
        }
    }
}
