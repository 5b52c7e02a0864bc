/*
 * Acts as the per-activity injector: it fills fields of the listed activities from the shared
 * DependencyComponent and hands out builders for fragment, view and view-model components. Each
 * builder it returns gets the same DependencyComponent and ActivityRetainedComponent. Fragment
 * builders also get this component, so fragments reach the activity's view-model setup. The
 * view-model key map is rebuilt on every call and passed into the Hilt factory together with a
 * fresh view-model builder.
 */
package app.core2;

import com.dorvira.alyac.screenshot.ui.MediaProjectionCapturedActivity;
import com.dorvira.alyac.user_interface.MainActivity;
import com.dorvira.alyac.user_interface.pages.NotificationSettingActivity;
import com.dorvira.alyac.user_interface.pages.SubPageActivity;

import java.util.List;
import java.util.Map;

import app.analytics4.ScreenshotAnalyticsModule_ProvideScreenshotAnalyticsFactory;
import app.capture2.MediaProjectionActivityMembersInjector;
import app.home.BuildConfigFactory;
import app.home.FeatureToggle;
import app.home.LegacyLazyClassKeys;
import app.imagecompare6.ImageComparisonFeature;
import app.imagecompare6.LazyKeyNameHolderAlt;
import app.navigation.SubPageActivityMembersInjector;
import app.telvator.DalteNiaAvailability;
import app.telvator.DalteNiaAvailabilityAlt;
import app.telvator.QLazyKeyHolderAlt;
import app.telvator.R0LazyKeyHolderAlt;
import app.storage3.DetailLazyClassKeys;
import app.storage3.FeatureGate;

public final class AppComponent extends AppComponentBase {
  public final AppComponent appComponent = this;
    public final DependencyComponent dependencyComponent;

  public final ActivityRetainedComponent activityRetainedComponent;

  public AppComponent(
      DependencyComponent appModules,
      ActivityRetainedComponent activityRetainedComponent) {
    this.dependencyComponent = appModules;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
    // Each call makes a new builder; the fragment is set on it afterwards.
    return new FragmentComponentBuilder(dependencyComponent, activityRetainedComponent, appComponent);
  }

  @Override
  public dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder() {
    return new ViewComponentBuilderImpl();
  }

  @Override
  public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Creates a new factory on each call, pairing the current key map with a view-model builder
    // bound to the same parents as getViewModelComponentBuilder.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
        new ViewModelComponentBuilderImpl(dependencyComponent, activityRetainedComponent));
  }

  @Override
  public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
    return new ViewModelComponentBuilderImpl(dependencyComponent, activityRetainedComponent);
  }

  @Override
  public Map<Class<?>, Boolean> getViewModelKeys() {
    // Builds a new immutable map on each call from five class-name keys to the Boolean each
    // provide() returns. ImmutableMap.of throws IllegalArgumentException if two keys are equal,
    // and LazyClassKeyMap matches classes by those names.
    return dagger.internal.LazyClassKeyMap.of(com.google.common.collect.ImmutableMap.of(LazyKeyNameHolderAlt.lazyClassKeyName, ImageComparisonFeature.provide(), LegacyLazyClassKeys.lazyClassKeyName, FeatureToggle.provide(), QLazyKeyHolderAlt.lazyClassKeyName, DalteNiaAvailabilityAlt.provide(), R0LazyKeyHolderAlt.lazyClassKeyName, DalteNiaAvailability.provide(), DetailLazyClassKeys.lazyClassKeyName, FeatureGate.provide()));
  }

  /**
   * Leaves MainActivity unchanged; nothing is injected into it.
   */
  @Override
  public void injectMainActivity(MainActivity mainActivity) {
  }

  @Override
  public void injectMediaProjectionCapturedActivity(
      MediaProjectionCapturedActivity mediaProjectionCapturedActivity) {
    // Both values come from static factory calls on modules held by DependencyComponent, made on
    // each injection.
    MediaProjectionActivityMembersInjector.injectScreenshotAnalyticsWrapper(mediaProjectionCapturedActivity, ScreenshotAnalyticsModule_ProvideScreenshotAnalyticsFactory.provideScreenshotAnalytics(dependencyComponent.repositoryModule));
    MediaProjectionActivityMembersInjector.injectBuildConfigChecker(mediaProjectionCapturedActivity, BuildConfigFactory.provideBuildConfig(dependencyComponent.buildConfigModule));
  }

  @Override
  public void injectNotificationSettingActivity(
      NotificationSettingActivity notificationSettingActivity) {
  }

  @Override
  public void injectSubPageActivity(SubPageActivity subPageActivity) {
    // The raw List cast throws ClassCastException if advertiseFragmentsProvider yields anything
    // else.
    SubPageActivityMembersInjector.injectMAdvertiseVisibleFragments(subPageActivity, (List)dependencyComponent.advertiseFragmentsProvider.get());
  }
}
