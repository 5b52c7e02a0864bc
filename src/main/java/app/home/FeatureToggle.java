/*
 * Exposes a single static flag; provide() returns true on every call.
 */
package app.home;

public abstract class FeatureToggle {
  public static boolean provide() {
    return true;
  }
}
