/*
 * build() creates a new ActivityRetainedComponent from the shared DependencyComponent after
 * checking that savedStateHandleHolder() was called.
 */
package app.core2;

import dagger.internal.Preconditions;

public final class SavedStateComponentBuilder implements ActivityRetainedComponentBuilderBase {
  public final DependencyComponent dependencyComponent;

  public dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

  public SavedStateComponentBuilder(DependencyComponent dependencyComponent) {
    this.dependencyComponent = dependencyComponent;
  }

  @Override
  public ActivityRetainedComponentBase build() {
    // Throws IllegalStateException when no holder was set.
    Preconditions.checkBuilderRequirement(savedStateHandleHolder, dagger.hilt.android.internal.managers.SavedStateHandleHolder.class);
    // Each build() returns a new component with its own cached lifecycle.
    return new ActivityRetainedComponent(dependencyComponent);
  }

  @Override
  public SavedStateComponentBuilder savedStateHandleHolder(
      dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder) {
    // A null holder throws NullPointerException here.
    this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
    return this;
  }
}
