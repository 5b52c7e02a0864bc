package app.core2;

/**
 * Outlives configuration changes of one activity and hands out the per-activity builders.
 */
public final class ActivityRetainedComponent extends ActivityRetainedComponentBase {
  public final ActivityRetainedComponent activityRetainedComponent = this;
  public final DependencyComponent dependencyComponent;

  public final qh0.e_2 activityRetainedLifecycleProvider;

  public ActivityRetainedComponent(DependencyComponent dependencyComponent) {
    this.dependencyComponent = dependencyComponent;
      // Created once per retained component, so every lifecycle lookup goes through this one
      // provider.
      activityRetainedLifecycleProvider = qh0.a_2.provider(new ActivityRetainedLifecycleProvider());
  }

  @Override
  public kh0.a_2 activityComponentBuilder() {
      // Returns a new builder on every call, each sharing this retained component.
      return new ActivityComponentBuilder(dependencyComponent, activityRetainedComponent);
  }

  @Override
  public gh0.a_2 getActivityRetainedLifecycle() {
    return (gh0.a_2) activityRetainedLifecycleProvider.get();
  }
}
