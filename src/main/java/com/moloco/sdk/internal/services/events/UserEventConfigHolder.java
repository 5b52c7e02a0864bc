/*
 * Supplies one shared default config, created once in the static initializer, with both flags off
 * and empty URLs.
 */
package com.moloco.sdk.internal.services.events;

import org.jetbrains.annotations.NotNull;

public abstract class UserEventConfigHolder {
   @NotNull
   public static final UserEventConfig defaultConfig;

   static {
      defaultConfig = new UserEventConfig(false, false, "", "");
   }

   public static final UserEventConfig getDefaultConfig() {
      return defaultConfig;
   }
}
