package app.core2;

import dagger.internal.Preconditions;

/**
 * Builds the activity-retained component. The holder is required but is not passed to the
 * component.
 */
public final class SavedStateComponentBuilder implements ActivityRetainedComponentBuilderBase {
  public final DependencyComponent dependencyComponent;

  public mh0.n_2 savedStateHandleHolder;

  public SavedStateComponentBuilder(DependencyComponent dependencyComponent) {
    this.dependencyComponent = dependencyComponent;
  }

  @Override
  public ActivityRetainedComponentBase build() {
    // Throws IllegalStateException if savedStateHandleHolder() was never called.
    Preconditions.checkBuilderRequirement(savedStateHandleHolder, mh0.n_2.class);
    return new ActivityRetainedComponent(dependencyComponent);
  }

  @Override
  public SavedStateComponentBuilder savedStateHandleHolder(
      mh0.n_2 savedStateHandleHolder) {
    this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
    return this;
  }
}
