/*
 * Immutable value holding two event flags and two URLs, with data-class style members: componentN
 * accessors, copy, equals, hashCode and toString. The constructor and copy reject null URLs
 * through Intrinsics, so every instance holds non-null strings. equals and hashCode cover all four
 * fields, so two configs with the same flags and URLs are interchangeable as map keys. The named
 * getters and the component accessors return the same fields; for example, getForegroundUrl and
 * component3 both return appForegroundUrl.
 */
package com.moloco.sdk.internal.services.events;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserEventConfig {
   public final boolean eventReportingEnabled;
   public final boolean userTrackingEnabled;
   @NotNull
   public final String appForegroundUrl;
   @NotNull
   public final String appBackgroundUrl;

   /**
    * Throws if either URL is null; empty strings are accepted, as the holder's default config
    * shows.
    */
   public UserEventConfig(boolean eventReportingEnabled, boolean userTrackingEnabled, @NotNull String appForegroundUrl, @NotNull String appBackgroundUrl) {
      Intrinsics.checkNotNullParameter(appForegroundUrl, "appForegroundUrl");
      Intrinsics.checkNotNullParameter(appBackgroundUrl, "appBackgroundUrl");
      this.eventReportingEnabled = eventReportingEnabled;
      this.userTrackingEnabled = userTrackingEnabled;
      this.appForegroundUrl = appForegroundUrl;
      this.appBackgroundUrl = appBackgroundUrl;
   }

   /**
    * Returns the same value as isEventReportingEnabled; component2 to component4 follow the field
    * declaration order.
    */
   public final boolean component1() {
      return this.eventReportingEnabled;
   }

   @NotNull
   public final String getBackgroundUrl() {
      return this.appBackgroundUrl;
   }

   @NotNull
   public final String getForegroundUrl() {
      return this.appForegroundUrl;
   }

   public final boolean isEventReportingEnabled() {
      return this.eventReportingEnabled;
   }

   public final boolean isUserTrackingEnabled() {
      return this.userTrackingEnabled;
   }

   @Override
   public int hashCode() {
      // Folds the fields with a multiplier of 31 in declaration order. Boolean.hashCode gives 1231
      // for true and 1237 for false, so the flags change the hash even when the URLs are equal.
      // Keep this in step with equals: a field added to one must be added to the other.
      return ((Boolean.hashCode(this.eventReportingEnabled) * 31 + Boolean.hashCode(this.userTrackingEnabled)) * 31
               + this.appForegroundUrl.hashCode())
            * 31
         + this.appBackgroundUrl.hashCode();
   }

   @NotNull
   @Override
   public String toString() {
      return "UserEventConfig(eventReportingEnabled=" + this.eventReportingEnabled + ", userTrackingEnabled=" + this.userTrackingEnabled + ", appForegroundUrl=" + this.appForegroundUrl + ", appBackgroundUrl=" + this.appBackgroundUrl + ')';
   }

   @NotNull
   public final UserEventConfig copy(boolean eventReportingEnabled, boolean userTrackingEnabled, @NotNull String appForegroundUrl, @NotNull String appBackgroundUrl) {
      Intrinsics.checkNotNullParameter(appForegroundUrl, "appForegroundUrl");
      Intrinsics.checkNotNullParameter(appBackgroundUrl, "appBackgroundUrl");
      return new UserEventConfig(eventReportingEnabled, userTrackingEnabled, appForegroundUrl, appBackgroundUrl);
   }

   // Each bit set in mask takes that argument from the given config instead.
   public static UserEventConfig copy$default(UserEventConfig config, boolean eventReportingEnabled, boolean userTrackingEnabled, String appForegroundUrl, String appBackgroundUrl, int mask, Object marker) {
      // Example: mask 6 (bits 2 and 4) keeps the passed eventReportingEnabled and appBackgroundUrl
      // but takes userTrackingEnabled and appForegroundUrl from config. marker is never read.
      if ((mask & 1) != 0) {
         eventReportingEnabled = config.eventReportingEnabled;
      }

      if ((mask & 2) != 0) {
         userTrackingEnabled = config.userTrackingEnabled;
      }

      if ((mask & 4) != 0) {
         appForegroundUrl = config.appForegroundUrl;
      }

      if ((mask & 8) != 0) {
         appBackgroundUrl = config.appBackgroundUrl;
      }

      // Goes through copy, so a null URL that the mask did not replace still fails the null check.
      return config.copy(eventReportingEnabled, userTrackingEnabled, appForegroundUrl, appBackgroundUrl);
   }

   public final boolean component2() {
      return this.userTrackingEnabled;
   }

   @NotNull
   public final String component3() {
      return this.appForegroundUrl;
   }

   @NotNull
   public final String component4() {
      return this.appBackgroundUrl;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      // The identity check is a shortcut. After it, the flags are compared first and then the URLs
      // by value, and the method returns false at the first difference.
      if (this == other) {
         return true;
      } else if (!(other instanceof UserEventConfig)) {
         return false;
      } else {
         UserEventConfig otherConfig = (UserEventConfig) other;
         if (this.eventReportingEnabled != otherConfig.eventReportingEnabled) {
            return false;
         } else if (this.userTrackingEnabled != otherConfig.userTrackingEnabled) {
            return false;
         } else if (!Intrinsics.areEqual(this.appForegroundUrl, otherConfig.appForegroundUrl)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.appBackgroundUrl, otherConfig.appBackgroundUrl);
         }
      }
   }
}
