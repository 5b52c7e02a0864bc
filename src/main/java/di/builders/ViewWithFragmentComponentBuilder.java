/*
 * Builder for the Hilt component of a view inside a fragment. Set the View, then build.
 */
package di.builders;

import android.view.View;

import dagger.hilt.android.components.ViewWithFragmentComponent;

public interface ViewWithFragmentComponentBuilder {

    ViewWithFragmentComponentBuilder view(final View view);
    ViewWithFragmentComponent build();
}
