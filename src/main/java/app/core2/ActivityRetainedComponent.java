/*
 * Holds the per-activity state that outlives configuration changes. It keeps a lazily created,
 * cached retained lifecycle and hands out activity builders that share this component and its
 * DependencyComponent.
 */
package app.core2;

public final class ActivityRetainedComponent extends ActivityRetainedComponentBase {
  public final ActivityRetainedComponent activityRetainedComponent = this;
  public final DependencyComponent dependencyComponent;

  public final dagger.internal.Provider activityRetainedLifecycleProvider;

  public ActivityRetainedComponent(DependencyComponent dependencyComponent) {
    this.dependencyComponent = dependencyComponent;
      // DoubleCheck makes the first get() call the factory, and every later get() returns that
      // same lifecycle object.
      activityRetainedLifecycleProvider = dagger.internal.DoubleCheck.provider(new ActivityRetainedLifecycleProvider());
  }

  @Override
  public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilder(dependencyComponent, activityRetainedComponent);
  }

  @Override
  public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return (dagger.hilt.android.ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
  }
}
