package app.navigation;

import app.home.SelectedPageTracker;

public final class BackPressRefreshRunnable implements Runnable {
  public final ProgressBackPressedCallback callback;

  public BackPressRefreshRunnable(ProgressBackPressedCallback callback) {
    this.callback = callback;
  }

  @Override // java.lang.Runnable
  public void run() {
    // Refresh, disable, back, enable. The same order as the callback's own path, so the dispatcher
    // skips this callback and performs the real back.
    SelectedPageTracker.INSTANCE.refreshPage();
    this.callback.setEnabled(false);
    this.callback.activity.getOnBackPressedDispatcher().onBackPressed();
    this.callback.setEnabled(true);
  }
}
