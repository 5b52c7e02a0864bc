/*
 * Describes the advertising identifiers a caller can read: an advertiser id and an app-set id,
 * either of which may be null, plus the limit-ad-tracking flag. It also exposes a shared empty
 * AdSlot constant.
 */
package app.metadata2;

import ads.util.AdSlot;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdvertisingInfo {

  @Nullable
  String getAdvertiserId();

  @Nullable
  String getAppSetId();

  boolean isLimitAdTracking();

  @NotNull
  AdvertisingInfoCompanion Companion = AdvertisingInfoCompanion.INSTANCE;

  @NotNull
  AdSlot EMPTY_ADVERTISING_PROPERTIES = AdSlot.Companion.empty();
}
