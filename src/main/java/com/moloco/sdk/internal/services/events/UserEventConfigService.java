/*
 * Keeps the current user event config and answers the provider's queries from it. It starts from
 * the holder's shared default, with both flags off and empty URLs, until updateConfig replaces it.
 * Each getter reads the field at call time, so its result follows the latest update.
 */
package com.moloco.sdk.internal.services.events;

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventConfigProvider;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class UserEventConfigService implements UserEventConfigProvider {
   public static final int $stable = 8;
   @NotNull
   public UserEventConfig config;

   public UserEventConfigService() {
      this.config = UserEventConfigHolder.getDefaultConfig();
   }

   @Override
   public void updateConfig(boolean isEventReportingEnabled, boolean isUserTrackingEnabled, @NotNull String appForegroundUrl, @NotNull String appBackgroundUrl) {
      Intrinsics.checkNotNullParameter(appForegroundUrl, "appForegroundUrl");
      Intrinsics.checkNotNullParameter(appBackgroundUrl, "appBackgroundUrl");
      // A new object replaces the field, so the shared default from the holder is never altered.
      this.config = new UserEventConfig(isEventReportingEnabled, isUserTrackingEnabled, appForegroundUrl, appBackgroundUrl);
   }

   @Override
   public boolean isUserTrackingEnabled() {
      return this.config.isUserTrackingEnabled();
   }

   @Override
   public boolean isEventReportingEnabled() {
      return this.config.isEventReportingEnabled();
   }

   @Override
   @NotNull
   public String getAppForegroundUrl() {
      return this.config.getForegroundUrl();
   }

   @Override
   @NotNull
   public String getAppBackgroundUrl() {
      return this.config.getBackgroundUrl();
   }
}
