package app.common.util;

/**
 * Single no-argument action passed to RepeatingTaskScheduler as its callback.
 */
public interface ActionCallback {
  void doAction();
}
