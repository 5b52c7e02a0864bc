/*
 * Assembles the application-wide DependencyComponent. The caller must supply an
 * ApplicationContextModule and may override any of seven other modules; build() fills every module
 * left unset with a default instance before passing all eight to the constructor. Setters reject
 * null, return this for chaining, and the last call wins when one is repeated. The builder keeps
 * its modules after build(), so a second build() reuses the same module objects.
 */
package app.core2;

import app.analytics4.ScreenshotAnalyticsModule;
import app.di2.DatabaseModule;
import app.scanner.ScannerModule;
import app.home.BuildConfigModule;
import app.home.UiModule;
import app.imagecomparison.ImageComparisonModule;
import dagger.internal.Preconditions;
import image.compare.ImageComparatorModule;

public final class AppComponentBuilder {
    /**
     * This is the only module with no default; build() fails without it.
     */
    public dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule;

    public BuildConfigModule buildConfigModule;

    public DatabaseModule databaseModuleHolder;

    public ImageComparatorModule imageComparatorModuleHolder;

    public ImageComparisonModule imageComparisonSingletonModuleHolder;

    /**
     * Holds the ScannerModule set through moduleManagerProvider.
     */
    public ScannerModule moduleManagerProviderHolder;

    public ScreenshotAnalyticsModule screenshotModuleHolder;

    public UiModule userInterfaceModuleHolder;

    public AppComponentBuilder applicationContextModule(dagger.hilt.android.internal.modules.ApplicationContextModule contextModule) {
        this.applicationContextModule = Preconditions.checkNotNull(contextModule);
        return this;
    }

    /**
     * Declared to return InitConfig, so DependencyComponent must implement or extend it.
     */
    public InitConfig build() {
        // Throws IllegalStateException if applicationContextModule(...) was not called.
        Preconditions.checkBuilderRequirement(applicationContextModule, dagger.hilt.android.internal.modules.ApplicationContextModule.class);
        // Defaults are created only here, so a module set earlier through its setter is never
        // replaced.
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
            this.imageComparisonSingletonModuleHolder = new ImageComparisonModule();
        }
        if (moduleManagerProviderHolder == null) {
            this.moduleManagerProviderHolder = new ScannerModule();
        }
        if (screenshotModuleHolder == null) {
            this.screenshotModuleHolder = new ScreenshotAnalyticsModule();
        }
        if (userInterfaceModuleHolder == null) {
            this.userInterfaceModuleHolder = new UiModule();
        }
        // Argument order must match the DependencyComponent constructor: context, build config,
        // database, image comparator, image comparison, scanner, screenshot analytics, UI.
        return new DependencyComponent(applicationContextModule, buildConfigModule,
                databaseModuleHolder, imageComparatorModuleHolder,
                imageComparisonSingletonModuleHolder, moduleManagerProviderHolder,
                screenshotModuleHolder, userInterfaceModuleHolder);
    }

    /**
     * A null module throws NullPointerException here, not at build().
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

    public AppComponentBuilder imageComparisonSingletonModule(ImageComparisonModule imageComparisonSingletonModule) {
        this.imageComparisonSingletonModuleHolder = Preconditions.checkNotNull(imageComparisonSingletonModule);
        return this;
    }

    /**
     * Fills moduleManagerProviderHolder, the ScannerModule passed sixth to DependencyComponent.
     */
    public AppComponentBuilder moduleManagerProvider(ScannerModule moduleManagerProviderModule) {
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
