/*
 * Builder for the fragment-level Hilt component. Supply the Fragment first, then call build.
 */
package di.builders;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;

public interface FragmentComponentBuilder {

    FragmentComponentBuilder                        fragment(final Fragment fragment);
    FragmentComponent                               build();
}
