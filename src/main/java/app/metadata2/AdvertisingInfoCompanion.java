/*
 * Holds the single stateless instance that AdvertisingInfo exposes as its Companion.
 */
package app.metadata2;

public final class AdvertisingInfoCompanion {

  public static final AdvertisingInfoCompanion INSTANCE = new AdvertisingInfoCompanion();
}
