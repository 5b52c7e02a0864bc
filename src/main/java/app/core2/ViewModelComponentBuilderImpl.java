/*
 * Builder created with the application and activity-retained components. savedStateHandle and
 * viewModelLifecycle store non-null values, and build checks that both were supplied before it
 * creates a ViewModelCImpl. Each build call passes in a new StorageInfoModule and a new
 * ImageComparisonResInitializerModule, so two view-model components never share module instances.
 */
package app.core2;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import app.imagecomparison.ImageComparisonResInitializerModule;
import app.storage.di.StorageInfoModule;
import dagger.internal.Preconditions;

/** A builder of {@link ViewModelComponent}. */
public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    /**
     * Fixed at construction and passed unchanged to every ViewModelCImpl this builder makes.
     */
    public final DependencyComponent couldBePackageProtectedButUsedInGeneratedPublicSubclass;

    public final ActivityRetainedComponent couldBePackageProtectedButUsedInGeneratedPublicSubclass0;

    /**
     * Stays null until savedStateHandle is called, and build requires it to be set.
     */
    public SavedStateHandle couldBePackageProtectedButUsedInGeneratedPublicSubclass1;

    public ViewModelLifecycle couldBePackageProtectedButUsedInGeneratedPublicSubclass2;

    public ViewModelComponentBuilderImpl(
            DependencyComponent couldBePackageProtectedButUsedInGeneratedPublicSubclass,
            ActivityRetainedComponent couldBePackageProtectedButUsedInGeneratedPublicSubclass0) {
        this.couldBePackageProtectedButUsedInGeneratedPublicSubclass =
                couldBePackageProtectedButUsedInGeneratedPublicSubclass;
        this.couldBePackageProtectedButUsedInGeneratedPublicSubclass0 =
                couldBePackageProtectedButUsedInGeneratedPublicSubclass0;
    }

    @Override
    public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle handle) {
        // A null handle throws NullPointerException here rather than later in build.
        this.couldBePackageProtectedButUsedInGeneratedPublicSubclass1 =
                Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public ViewModelComponentBuilderImpl viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.couldBePackageProtectedButUsedInGeneratedPublicSubclass2 =
                Preconditions.checkNotNull(lifecycle);
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // Both checks run before any component is created. A missing setter call throws
        // IllegalStateException that names the missing type.
        Preconditions.checkBuilderRequirement(
                couldBePackageProtectedButUsedInGeneratedPublicSubclass1, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(
                couldBePackageProtectedButUsedInGeneratedPublicSubclass2, ViewModelLifecycle.class);
        return new ViewModelCImpl(
                couldBePackageProtectedButUsedInGeneratedPublicSubclass,
                couldBePackageProtectedButUsedInGeneratedPublicSubclass0,
                new StorageInfoModule(),
                new ImageComparisonResInitializerModule());
    }
}
