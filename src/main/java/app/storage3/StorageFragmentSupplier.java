/*
 * Wraps three lazily run operations on a StorageInfoDetailsFragment behind Function0. Kind 0 pops
 * the fragment off the back stack and returns Unit, kind 1 returns its required parent fragment,
 * and every other kind returns the storage view model's current storage.
 */
package app.storage3;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

// Shared supplier; kind selects what invoke() does.
public final class StorageFragmentSupplier implements Function0 {
    public final int kind;
    public final StorageInfoDetailsFragment fragment;

    public StorageFragmentSupplier(StorageInfoDetailsFragment storageInfoDetailsFragment, int i) {
        this.kind = i;
        this.fragment = storageInfoDetailsFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                StorageInfoDetailsFragment.Companion companion = StorageInfoDetailsFragment.Companion;
                this.fragment.popBackStackFragment();
                return Unit.INSTANCE;
            case 1:
                StorageInfoDetailsFragment.Companion companion2 = StorageInfoDetailsFragment.Companion;
                // requireParentFragment throws IllegalStateException when the fragment has no
                // parent fragment; nothing here catches it.
                Fragment requireParentFragment = this.fragment.requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(requireParentFragment, "requireParentFragment(...)");
                return requireParentFragment;
            default:
                StorageInfoDetailsFragment.Companion companion3 = StorageInfoDetailsFragment.Companion;
                return this.fragment.getStorageViewModel().getCurrentStorage();
        }
    }
}
