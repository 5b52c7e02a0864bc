/*
 * Collects the Fragment that Hilt requires, then creates a FragmentComponent bound to the
 * activity's shared components and a new FragmentManagerModule. fragment() must come before
 * build().
 */
package app.core2;

import androidx.fragment.app.Fragment;

import app.storage.di.FragmentManagerModule;
import dagger.internal.Preconditions;

public final class FragmentComponentBuilder implements FragmentComponentBuilderBase {
  public final DependencyComponent dependencyComponent;

  public final ActivityRetainedComponent activityRetainedComponent;

  public final AppComponent appComponent;

  public Fragment fragment;

  public FragmentComponentBuilder(
      DependencyComponent dependencyComponent,
      ActivityRetainedComponent activityRetainedComponent, AppComponent appComponent) {
    this.dependencyComponent = dependencyComponent;
    this.activityRetainedComponent = activityRetainedComponent;
    this.appComponent = appComponent;
  }

  @Override
  public FragmentComponentBuilder fragment(Fragment fragment) {
    // A null fragment throws NullPointerException here.
    this.fragment = Preconditions.checkNotNull(fragment);
    return this;
  }

  @Override
  public FragmentComponentBase build() {
    // Throws IllegalStateException if fragment() was never called.
    Preconditions.checkBuilderRequirement(fragment, Fragment.class);
    // A new FragmentManagerModule per build gives each fragment component its own module instance.
    return new FragmentComponent(dependencyComponent, activityRetainedComponent, appComponent,
        new FragmentManagerModule());
  }
}
