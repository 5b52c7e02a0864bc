/*
 * Notification callback that wipes the FragmentScreenTracker's recorded pause times when onReceive
 * fires; it checks the context and intent for null but does not otherwise use them.
 */
package app.home;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;
import app.notification2.NoOpNotificationCallback;

public final class PausedScreenClearer extends NoOpNotificationCallback {
  public final FragmentScreenTracker screenTracker;

  public PausedScreenClearer(FragmentScreenTracker screenTracker) {
    super(null);
    this.screenTracker = screenTracker;
  }

  @Override
  public final void onReceive(Context context, Intent rootIntent) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(rootIntent, "rootIntent");

    screenTracker.clearPausedScreen();
  }
}
