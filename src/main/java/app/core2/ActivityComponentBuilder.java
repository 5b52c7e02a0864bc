/*
 * Collects the Activity that Hilt supplies for a per-activity component, then creates an
 * AppComponent that shares the given DependencyComponent and ActivityRetainedComponent. activity()
 * must be called before build().
 */
package app.core2;

import android.app.Activity;

import dagger.internal.Preconditions;

public final class ActivityComponentBuilder implements ActivityComponentBuilderBase {
  public final DependencyComponent appModules;

  public final ActivityRetainedComponent activityRetainedComponent;

  public Activity activityInstance;

  public ActivityComponentBuilder(
      DependencyComponent appModules,
      ActivityRetainedComponent activityRetainedComponent) {
    this.appModules = appModules;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public ActivityComponentBuilder activity(Activity activity) {
    // A null activity throws NullPointerException here rather than later in build().
    this.activityInstance = Preconditions.checkNotNull(activity);
    return this;
  }

  @Override
  public AppComponentBase build() {
    // Throws IllegalStateException if activity() was never called.
    Preconditions.checkBuilderRequirement(activityInstance, Activity.class);
    return new AppComponent(appModules, activityRetainedComponent);
  }
}
