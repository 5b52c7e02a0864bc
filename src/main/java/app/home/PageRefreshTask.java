/*
 * Runnable posted by SelectedPageTracker.refreshPageIfNeeded; it broadcasts the page refresh and
 * then clears the tracker's refresh-needed flag.
 */
package app.home;

public final class PageRefreshTask implements Runnable {
  public final SelectedPageTracker tracker;

  public PageRefreshTask(SelectedPageTracker tracker) {
    this.tracker = tracker;
  }

  @Override
  public void run() {
    SelectedPageTracker pageTracker = tracker;
    pageTracker.refreshPage();
    SelectedPageTracker.clearRefreshNeeded(pageTracker);
  }
}
