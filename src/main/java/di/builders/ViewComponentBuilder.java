/*
 * Builder for the view Hilt component. Set the View, then build.
 */
package di.builders;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;

public interface ViewComponentBuilder {

    ViewComponentBuilder view(final View view);
    ViewComponent build();
}
