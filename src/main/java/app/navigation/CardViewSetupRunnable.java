/*
 * Deferred list setup for a card page. It does nothing if the page's view was destroyed before the
 * post ran.
 */
package app.navigation;

public final class CardViewSetupRunnable implements Runnable {
  public CardViewSetupRunnable(BaseCardViewPageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    if (this.fragment.recyclerView != null) {
      this.fragment.setupRecyclerView();
      this.fragment.onSetupComplete();
    }
  }

  public final BaseCardViewPageFragment fragment;
}
