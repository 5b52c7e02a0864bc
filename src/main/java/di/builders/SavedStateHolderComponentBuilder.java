/*
 * Builder that produces the activity-retained Hilt component from a SavedStateHandleHolder. Set
 * the holder before calling build.
 */
package di.builders;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.components.ActivityRetainedComponent;

public interface SavedStateHolderComponentBuilder {

    SavedStateHolderComponentBuilder                savedStateHandleHolder(final SavedStateHandleHolder savedStateHandleHolder);
    ActivityRetainedComponent                       build();
}
