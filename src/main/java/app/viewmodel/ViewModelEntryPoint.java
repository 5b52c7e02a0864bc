/*
 * Narrows the Hilt activity creator entry point by re-declaring its two accessors with a raw Map:
 * the view-model keys and the component builder.
 */
package app.viewmodel;

import java.util.Map;

public interface ViewModelEntryPoint extends dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
    @Override
    dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder();

    @Override
    Map getViewModelKeys();
}
