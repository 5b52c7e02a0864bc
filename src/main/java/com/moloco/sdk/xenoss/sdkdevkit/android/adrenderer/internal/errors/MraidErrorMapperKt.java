/*
 * Rewrites an MRAID error code into its banner-specific or fullscreen-specific form, so a failure
 * from shared WebView code is reported under the ad format that showed it. Each function switches
 * on the enum constant. Generic WebView codes get the format prefix, codes of the other format are
 * moved across, and codes already in the target form come back unchanged. Any constant outside the
 * listed cases throws NoWhenBranchMatchedException.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public abstract class MraidErrorMapperKt {
   /**
    * Maps to the banner form. For example, MRAID_FULLSCREEN_WEBVIEW_PAGE_DIDNT_LOAD_ERROR and
    * MRAID_WEBVIEW_PAGE_DIDNT_LOAD_ERROR both become MRAID_BANNER_WEBVIEW_PAGE_DIDNT_LOAD_ERROR. A
    * null argument makes the enum switch throw NullPointerException.
    */
   @NotNull
   public static final MraidErrorCode toBannerError(@NotNull MraidErrorCode errorCode) {
      switch(errorCode) {
      case MRAID_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR:
         return MraidErrorCode.MRAID_BANNER_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR;
      case MRAID_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR:
         return MraidErrorCode.MRAID_BANNER_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR;
      case MRAID_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR:
         return MraidErrorCode.MRAID_BANNER_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR;
      case MRAID_WEBVIEW_PAGE_DIDNT_LOAD_ERROR:
         return MraidErrorCode.MRAID_BANNER_WEBVIEW_PAGE_DIDNT_LOAD_ERROR;
      case MRAID_WEBVIEW_INTERNAL_TIMEOUT_ERROR:
         // The timeout code has no banner or fullscreen variant in either function, so it comes
         // back as itself from both.
         return MraidErrorCode.MRAID_WEBVIEW_INTERNAL_TIMEOUT_ERROR;
      case MRAID_FULLSCREEN_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR:
         return MraidErrorCode.MRAID_BANNER_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR;
      case MRAID_FULLSCREEN_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR:
         return MraidErrorCode.MRAID_BANNER_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR;
      case MRAID_FULLSCREEN_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR:
         return MraidErrorCode.MRAID_BANNER_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR;
      case MRAID_FULLSCREEN_WEBVIEW_PAGE_DIDNT_LOAD_ERROR:
         return MraidErrorCode.MRAID_BANNER_WEBVIEW_PAGE_DIDNT_LOAD_ERROR;
      // Banner codes and codes without a banner counterpart map to themselves.
      case MRAID_FULLSCREEN_AD_ACTIVITY_SHOW_FAILED_ERROR:
      case MRAID_BANNER_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR:
      case MRAID_BANNER_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR:
      case MRAID_BANNER_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR:
      case MRAID_BANNER_WEBVIEW_PAGE_DIDNT_LOAD_ERROR:
         break;
      // A constant with no case here throws instead of passing through, so each new code needs a
      // case in both functions.
      default:
         throw new NoWhenBranchMatchedException();
      }

      // Reached only from the pass-through cases, which return the input unchanged.
      return errorCode;
   }

   /**
    * Maps to the fullscreen form. Banner codes move across, e.g.
    * MRAID_BANNER_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR becomes
    * MRAID_FULLSCREEN_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR.
    */
   @NotNull
   public static final MraidErrorCode toFullscreenError(@NotNull MraidErrorCode errorCode) {
      switch(errorCode) {
      case MRAID_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR:
         return MraidErrorCode.MRAID_FULLSCREEN_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR;
      case MRAID_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR:
         return MraidErrorCode.MRAID_FULLSCREEN_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR;
      case MRAID_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR:
         return MraidErrorCode.MRAID_FULLSCREEN_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR;
      case MRAID_WEBVIEW_PAGE_DIDNT_LOAD_ERROR:
         return MraidErrorCode.MRAID_FULLSCREEN_WEBVIEW_PAGE_DIDNT_LOAD_ERROR;
      case MRAID_WEBVIEW_INTERNAL_TIMEOUT_ERROR:
         return MraidErrorCode.MRAID_WEBVIEW_INTERNAL_TIMEOUT_ERROR;
      // Fullscreen codes map to themselves.
      case MRAID_FULLSCREEN_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR:
      case MRAID_FULLSCREEN_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR:
      case MRAID_FULLSCREEN_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR:
      case MRAID_FULLSCREEN_WEBVIEW_PAGE_DIDNT_LOAD_ERROR:
      case MRAID_FULLSCREEN_AD_ACTIVITY_SHOW_FAILED_ERROR:
         break;
      // This case overwrites the parameter and breaks to the shared return instead of returning
      // directly; the caller gets the same fullscreen code either way.
      case MRAID_BANNER_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR:
         errorCode = MraidErrorCode.MRAID_FULLSCREEN_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR;
         break;
      case MRAID_BANNER_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR:
         return MraidErrorCode.MRAID_FULLSCREEN_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR;
      case MRAID_BANNER_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR:
         return MraidErrorCode.MRAID_FULLSCREEN_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR;
      case MRAID_BANNER_WEBVIEW_PAGE_DIDNT_LOAD_ERROR:
         return MraidErrorCode.MRAID_FULLSCREEN_WEBVIEW_PAGE_DIDNT_LOAD_ERROR;
      // Unlisted constants throw here rather than being returned as they are.
      default:
         throw new NoWhenBranchMatchedException();
      }

      return errorCode;
   }
}
