package app.core2;

import androidx.lifecycle.SavedStateHandle;

import app.entrypoint.ClearableViewComponent;
import app.imagecomparison.ImageComparisonResInitializerModule;
import app.storage.di.StorageInfoModule;
import di.internal.Checks;

/** A builder of {@link ViewModelComponent}. */
public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    /**
     * The first two fields are fixed by the constructor. The other two stay null until their
     * setters run.
     */
    public final DependencyComponent couldBePackageProtectedButUsedInGeneratedPublicSubclass;

    public final ActivityRetainedComponent couldBePackageProtectedButUsedInGeneratedPublicSubclass0;

    public SavedStateHandle couldBePackageProtectedButUsedInGeneratedPublicSubclass1;

    public ClearableViewComponent couldBePackageProtectedButUsedInGeneratedPublicSubclass2;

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
        // Rejects null at once; calling again replaces the earlier handle.
        this.couldBePackageProtectedButUsedInGeneratedPublicSubclass1 =
                Checks.checkNotNull(handle);
        return this;
    }

    @Override
    public ViewModelComponentBuilderImpl viewModelLifecycle(ClearableViewComponent lifecycle) {
        this.couldBePackageProtectedButUsedInGeneratedPublicSubclass2 =
                Checks.checkNotNull(lifecycle);
        return this;
    }

    /**
     * Throws, naming the missing type, unless both setters have run. Each build creates new
     * StorageInfoModule and ImageComparisonResInitializerModule instances, so components never
     * share module state. The handle and lifecycle are checked but not passed to the component.
     */
    @Override
    public ViewModelComponent build() {
        Checks.checkBuilderRequirement(
                couldBePackageProtectedButUsedInGeneratedPublicSubclass1, SavedStateHandle.class);
        Checks.checkBuilderRequirement(
                couldBePackageProtectedButUsedInGeneratedPublicSubclass2, ClearableViewComponent.class);
        return new ViewModelCImpl(
                couldBePackageProtectedButUsedInGeneratedPublicSubclass,
                couldBePackageProtectedButUsedInGeneratedPublicSubclass0,
                new StorageInfoModule(),
                new ImageComparisonResInitializerModule());
    }
}
