package app.common.util;

/**
 * Single no-argument action passed to DelayedTaskScheduler2 as its callback.
 */
public interface ActionCallback {
  void doAction();
}
