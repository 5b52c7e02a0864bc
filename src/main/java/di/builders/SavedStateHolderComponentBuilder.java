package di.builders;

import di.state.SavedStateHandleHolder;

import di.components.SavedStateHolderComponent;

/**
 * Builder that binds a SavedStateHandleHolder into a new SavedStateHolderComponent.
 */
public interface SavedStateHolderComponentBuilder {

    SavedStateHolderComponentBuilder                savedStateHandleHolder(final SavedStateHandleHolder savedStateHandleHolder);
    SavedStateHolderComponent                       build();
}
