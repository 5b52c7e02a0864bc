/*
 * Posted task that redraws the issue fragment's list and lays it out again, and does nothing if
 * the fragment is no longer added.
 */
package app.progress;

public final class FragmentRefreshTask implements Runnable {
  public final IssueDetectedFragment fragment;

  public FragmentRefreshTask(final IssueDetectedFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    final IssueDetectedFragment fragment = this.fragment;
    if (!fragment.isAdded()) {
      return;
    }
    fragment.recyclerView.invalidate();
    fragment.recyclerView.requestLayout();
  }
}
