package app.core2;

/**
 * Delegates to mh0.h_2 on every get() and keeps no state of its own.
 */
public final class ActivityRetainedLifecycleProvider implements qh0.e_2 {
  @Override
  public Object get() {
    return mh0.h_2.provideActivityRetainedLifecycle();
  }
}
