/*
 * Packages a scroll of CommonPreferenceFragment's list to one position as a Runnable that can be
 * scheduled for later; recyclerView must be set when it runs.
 */
package app.settings2;

public final class ScrollToPositionRunnable implements Runnable {
    public final CommonPreferenceFragment listFragment;
    public final int position;

    public ScrollToPositionRunnable(CommonPreferenceFragment listFragment, int position) {
        this.listFragment = listFragment;
        this.position = position;
    }

    @Override
    public void run() {
        this.listFragment.recyclerView.scrollToPosition(this.position);
    }
}
