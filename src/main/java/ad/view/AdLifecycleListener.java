/*
 * Callbacks through which an ad view reports that it was dismissed, that a view was shown or
 * hidden, an error with an optional code and fetch result, and that event trackers are ready with
 * an optional resource path.
 */
package ad.view;

import android.view.View;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ad.adapter.NativeSimpleAd;

public interface AdLifecycleListener {
  // Applies the default value of error when bit 2 of mask is set.
  static void onError$default(AdLifecycleListener listener, String errorCode,
      NativeSimpleAd.RichMediaFetchResult error, int mask, Object unused) {
    // A non-null last argument is rejected before any callback runs.
    if (unused != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onError");
    }
    // For example, mask 2 sends a null error, and mask 0 forwards the error as given.
    listener.onError(errorCode, (mask & 2) != 0 ? null : error);
  }

  void onDismissed();

  void onViewShown(@NotNull View view);

  void onError(@Nullable String errorCode, @Nullable NativeSimpleAd.RichMediaFetchResult error);

  void onItemsReady(@NotNull List<com.naver.gfpsdk.internal.NonProgressEventTracker> trackers, @Nullable String resourcePath);

  void onViewHidden(@NotNull View view);
}
