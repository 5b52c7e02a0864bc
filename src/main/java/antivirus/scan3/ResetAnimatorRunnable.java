/*
 * Restarts the apps scroll animation from the beginning. It measures the scroll range only if the
 * range is still zero, and it cancels a running animator before starting again.
 */
package antivirus.scan3;

public final class ResetAnimatorRunnable implements Runnable {

    public final AntivirusProgressFragment fragment;

    public ResetAnimatorRunnable(AntivirusProgressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        AntivirusProgressFragment fragment = this.fragment;
        if (fragment.scrollRange == 0) {
            fragment.scrollRange = fragment.appsContainer.getMeasuredWidth();
        }

        if (fragment.scrollAnimator.isRunning()) {
            fragment.scrollAnimator.cancel();
        }

        fragment.startScrollAnimation();
    }
}
