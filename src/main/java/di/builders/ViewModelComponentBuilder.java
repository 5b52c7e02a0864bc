/*
 * Builder for the ViewModel Hilt component. Both the SavedStateHandle and the lifecycle object are
 * bound through chained setters, and build is called after them.
 */
package di.builders;

import androidx.lifecycle.SavedStateHandle;

import app.entrypoint.ClearableViewComponent;

import dagger.hilt.android.components.ViewModelComponent;

public interface ViewModelComponentBuilder {

    ViewModelComponentBuilder savedStateHandle(final SavedStateHandle savedStateHandle);
    ViewModelComponentBuilder viewModelLifecycle(final ClearableViewComponent viewModelLifecycle);
    ViewModelComponent build();
}
