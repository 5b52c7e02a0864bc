/*
 * Holds a fixed 3000 ms init timeout and one shared instance.
 */
package com.moloco.sdk.internal.services.init;

public final class InitConfig {
   public static final long timeoutMillis = 3000L;
   public static final InitConfig instance = new InitConfig();
}
