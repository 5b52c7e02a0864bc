/*
 * Fixes the two-step fragment builder contract Hilt calls: set the fragment, then build.
 * FragmentComponentBuilder implements it.
 */
package app.core2;

import androidx.fragment.app.Fragment;

public interface FragmentComponentBuilderBase extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    @Override
    dagger.hilt.android.components.FragmentComponent build();
    @Override
    dagger.hilt.android.internal.builders.FragmentComponentBuilder fragment(Fragment fragment);
}
