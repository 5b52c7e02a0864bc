/*
 * Base class that implements every AdViewController method by forwarding to a wrapped controller
 * with the same arguments and returning its result unchanged. A subclass overrides only the calls
 * it wants to change, and the rest pass through. The wrapped controller is fixed at construction,
 * and nothing is cached here.
 */
package ad.view;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class DelegatingAdViewController implements AdViewController {
  @NotNull
  public final AdViewController controller;

  public DelegatingAdViewController(@NotNull AdViewController controller) {
    this.controller = controller;
  }

  @Override
  @Nullable
  public AdCompletionListener getAdView() {
    return controller.getAdView();
  }

  @Override
  @Nullable
  public com.naver.gfpsdk.internal.provider.FullScreenOptions getAdProvider() {
    return controller.getAdProvider();
  }

  @Override
  @Nullable
  public WeakReference<Activity> getActivityRef() {
    return controller.getActivityRef();
  }

  @Override
  @NotNull
  public StateListener getEventReporter() {
    return controller.getEventReporter();
  }

  /**
   * Lifecycle calls pass straight through with no ordering checks of their own.
   */
  @Override
  public void start() {
    controller.start();
  }

  @Override
  public void resume() {
    controller.resume();
  }

  @Override
  public void pause() {
    controller.pause();
  }

  @Override
  public void stop() {
    controller.stop();
  }

  @Override
  public void destroy() {
    controller.destroy();
  }

  @Override
  public void release() {
    controller.release();
  }

  @Override
  public void onConfigChanged(@NotNull Configuration newConfig) {
    controller.onConfigChanged(newConfig);
  }

  @Override
  public void restoreState(@NotNull Bundle state) {
    controller.restoreState(state);
  }

  @Override
  public void saveState(@NotNull Bundle state) {
    controller.saveState(state);
  }

  @Override
  public void broadcastAction(@NotNull String action, @Nullable Map<String, String> params) {
    // The one-argument broadcastAction is not overridden. Its interface default calls this method
    // with null, so the wrapped controller receives (action, null) and never its own one-argument
    // form.
    controller.broadcastAction(action, params);
  }
}
