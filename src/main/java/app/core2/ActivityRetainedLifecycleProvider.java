package app.core2;

/**
 * Delegates to dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory on every get() and keeps no state of its own.
 */
public final class ActivityRetainedLifecycleProvider implements dagger.internal.Provider {
  @Override
  public Object get() {
    return dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
  }
}
