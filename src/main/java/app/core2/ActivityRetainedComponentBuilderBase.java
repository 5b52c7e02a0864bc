/*
 * Declares the builder contract for activity-retained components: a SavedStateHandleHolder is
 * supplied first, then build() returns the component. SavedStateComponentBuilder implements it.
 */
package app.core2;

public interface ActivityRetainedComponentBuilderBase extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    @Override
    dagger.hilt.android.components.ActivityRetainedComponent build();
    @Override
    dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder savedStateHandleHolder(
            dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder);
}
