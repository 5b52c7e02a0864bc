/*
 * Contract for a controller that owns an ad view. It exposes the view, full-screen options, a weak
 * activity reference and a state listener. It also receives lifecycle calls, configuration changes
 * and Bundle save and restore, and broadcasts named actions with optional string params.
 */
package ad.view;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdViewController {

  // Applies the default value of params when bit 2 of mask is set.
  static void broadcastAction$default(AdViewController controller, String action, Map<String, String> params,
      int mask, Object unused) {
    if (unused != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: broadcastAction");
    }
    // For example, mask 2 sends null params whatever was passed, and mask 0 passes them through.
    controller.broadcastAction(action, (mask & 2) != 0 ? null : params);
  }

  @Nullable
  AdCompletionListener getAdView();

  @Nullable
  com.naver.gfpsdk.internal.provider.FullScreenOptions getAdProvider();

  /**
   * The activity is held weakly, so get() on the reference may return null once the activity is
   * collected.
   */
  @Nullable
  WeakReference<Activity> getActivityRef();

  @NotNull
  StateListener getEventReporter();

  // Lifecycle methods
  void start();

  void resume();

  void pause();

  void stop();

  void destroy();

  void release();

  // State and configuration
  void onConfigChanged(@NotNull Configuration newConfig);

  void restoreState(@NotNull Bundle state);

  void saveState(@NotNull Bundle state);

  void broadcastAction(@NotNull String action, @Nullable Map<String, String> params);

  /**
   * Same as calling the two-argument form with null params.
   */
  default void broadcastAction(@NotNull String action) {
    broadcastAction(action, null);
  }
}
