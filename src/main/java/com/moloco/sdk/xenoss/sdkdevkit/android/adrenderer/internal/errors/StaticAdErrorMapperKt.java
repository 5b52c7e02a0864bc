/*
 * Converts a format-neutral static ad error code into the banner or fullscreen error enum, keeping
 * the same failure kind: unknown, data with default base URL, WebView received error, or render
 * process gone. Both functions are plain switches with no shared state.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public abstract class StaticAdErrorMapperKt {
   /**
    * Each input gets the banner counterpart with the same suffix, e.g.
    * STATIC_AD_WEBVIEW_RECEIVED_ERROR becomes STATIC_BANNER_AD_WEBVIEW_RECEIVED_ERROR.
    */
   @NotNull
   public static final StaticBannerErrorCode toBannerError(@NotNull StaticAdErrorCode errorCode) {
      switch(errorCode) {
      case STATIC_AD_UNKNOWN_ERROR:
         return StaticBannerErrorCode.STATIC_BANNER_AD_UNKNOWN_ERROR;
      case STATIC_AD_WEBVIEW_DATA_WITH_DEFAULT_BASE_URL_ERROR:
         return StaticBannerErrorCode.STATIC_BANNER_AD_WEBVIEW_DATA_WITH_DEFAULT_BASE_URL_ERROR;
      case STATIC_AD_WEBVIEW_RECEIVED_ERROR:
         return StaticBannerErrorCode.STATIC_BANNER_AD_WEBVIEW_RECEIVED_ERROR;
      case STATIC_AD_WEBVIEW_RENDER_PROCESS_GONE_ERROR:
         return StaticBannerErrorCode.STATIC_BANNER_AD_WEBVIEW_RENDER_PROCESS_GONE_ERROR;
      // A constant with no case here throws NoWhenBranchMatchedException instead of falling back
      // to the unknown code.
      default:
         throw new NoWhenBranchMatchedException();
      }
   }

   /**
    * Same four-way mapping into StaticFullscreenErrorCode, e.g. STATIC_AD_UNKNOWN_ERROR becomes
    * STATIC_FULLSCREEN_AD_UNKNOWN_ERROR.
    */
   @NotNull
   public static final StaticFullscreenErrorCode toFullscreenError(@NotNull StaticAdErrorCode errorCode) {
      switch(errorCode) {
      case STATIC_AD_UNKNOWN_ERROR:
         return StaticFullscreenErrorCode.STATIC_FULLSCREEN_AD_UNKNOWN_ERROR;
      case STATIC_AD_WEBVIEW_DATA_WITH_DEFAULT_BASE_URL_ERROR:
         return StaticFullscreenErrorCode.STATIC_FULLSCREEN_AD_WEBVIEW_DATA_WITH_DEFAULT_BASE_URL_ERROR;
      case STATIC_AD_WEBVIEW_RECEIVED_ERROR:
         return StaticFullscreenErrorCode.STATIC_FULLSCREEN_AD_WEBVIEW_RECEIVED_ERROR;
      case STATIC_AD_WEBVIEW_RENDER_PROCESS_GONE_ERROR:
         return StaticFullscreenErrorCode.STATIC_FULLSCREEN_AD_WEBVIEW_RENDER_PROCESS_GONE_ERROR;
      default:
         throw new NoWhenBranchMatchedException();
      }
   }
}
