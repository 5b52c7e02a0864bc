package app.core2;

import app.analytics4.ScreenshotAnalyticsModule;
import app.di2.DatabaseModule;
import app.di3.ModuleManagerProviderModule;
import app.home.BuildConfigModule;
import app.home.UiModule;
import app.imagecomparison.ImageComparisonSingletonModule;
import dagger.internal.Preconditions;
import image.compare.ImageComparatorModule;

/**
 * Root builder. Only the context module is required. Every other module gets a new default
 * instance in build() if it was not set.
 */
public final class AppComponentBuilder {
    public nh0.a_2 applicationContextModule;

    public BuildConfigModule buildConfigModule;

    public DatabaseModule databaseModuleHolder;

    public ImageComparatorModule imageComparatorModuleHolder;

    public ImageComparisonSingletonModule imageComparisonSingletonModuleHolder;

    public ModuleManagerProviderModule moduleManagerProviderHolder;

    public ScreenshotAnalyticsModule screenshotModuleHolder;

    public UiModule userInterfaceModuleHolder;

    /**
     * Rejects null with NullPointerException. A later call replaces the earlier module.
     */
    public AppComponentBuilder applicationContextModule(nh0.a_2 contextModule) {
        this.applicationContextModule = Preconditions.checkNotNull(contextModule);
        return this;
    }

    /**
     * Throws IllegalStateException if applicationContextModule() was never called.
     */
    public GeneratedAppComponent build() {
        Preconditions.checkBuilderRequirement(applicationContextModule, nh0.a_2.class);
        // Defaults are stored in the builder's fields, so a second build() reuses the same module
        // instances.
        if (buildConfigModule == null) {
            this.buildConfigModule = new BuildConfigModule();
        }
        if (databaseModuleHolder == null) {
            this.databaseModuleHolder = new DatabaseModule();
        }
        if (imageComparatorModuleHolder == null) {
            this.imageComparatorModuleHolder = new ImageComparatorModule();
        }
        if (imageComparisonSingletonModuleHolder == null) {
            this.imageComparisonSingletonModuleHolder = new ImageComparisonSingletonModule();
        }
        if (moduleManagerProviderHolder == null) {
            this.moduleManagerProviderHolder = new ModuleManagerProviderModule();
        }
        if (screenshotModuleHolder == null) {
            this.screenshotModuleHolder = new ScreenshotAnalyticsModule();
        }
        if (userInterfaceModuleHolder == null) {
            this.userInterfaceModuleHolder = new UiModule();
        }
        // Arguments are positional and must stay in the order DependencyComponent's constructor
        // expects.
        return new DependencyComponent(applicationContextModule, buildConfigModule,
                databaseModuleHolder, imageComparatorModuleHolder,
                imageComparisonSingletonModuleHolder, moduleManagerProviderHolder,
                screenshotModuleHolder, userInterfaceModuleHolder);
    }

    /**
     * Each setter rejects null with NullPointerException and overrides the default that build()
     * would create.
     */
    public AppComponentBuilder buildConfigProvider(BuildConfigModule buildConfigModule) {
        this.buildConfigModule = Preconditions.checkNotNull(buildConfigModule);
        return this;
    }

    public AppComponentBuilder databaseModule(DatabaseModule databaseModule) {
        this.databaseModuleHolder = Preconditions.checkNotNull(databaseModule);
        return this;
    }

    public AppComponentBuilder imageComparatorModule(ImageComparatorModule imageComparatorModule) {
        this.imageComparatorModuleHolder = Preconditions.checkNotNull(imageComparatorModule);
        return this;
    }

    public AppComponentBuilder imageComparisonSingletonModule(ImageComparisonSingletonModule imageComparisonSingletonModule) {
        this.imageComparisonSingletonModuleHolder = Preconditions.checkNotNull(imageComparisonSingletonModule);
        return this;
    }

    public AppComponentBuilder moduleManagerProvider(ModuleManagerProviderModule moduleManagerProviderModule) {
        this.moduleManagerProviderHolder = Preconditions.checkNotNull(moduleManagerProviderModule);
        return this;
    }

    public AppComponentBuilder screenshotModule(ScreenshotAnalyticsModule screenshotAnalyticsModule) {
        this.screenshotModuleHolder = Preconditions.checkNotNull(screenshotAnalyticsModule);
        return this;
    }

    public AppComponentBuilder userInterfaceProvider(UiModule uiModule) {
        this.userInterfaceModuleHolder = Preconditions.checkNotNull(uiModule);
        return this;
    }
}
