/*
 * Stores a non-null View through view. build then checks that one was set and returns a new, empty
 * ViewComponentImpl.
 */
package app.core2;

import android.view.View;

import dagger.internal.Preconditions;

/** A builder of {@link ViewComponent} */
public final class ViewComponentBuilderImpl implements ViewComponentBuilder {
    public View view;

    @Override
    public ViewComponentBuilderImpl view(View view) {
        this.view = Preconditions.checkNotNull(view);
        return this;
    }

    @Override
    public ViewComponent build() {
        // Throws IllegalStateException if view was never called.
        Preconditions.checkBuilderRequirement(view, View.class);
        return new ViewComponentImpl();
    }
}
