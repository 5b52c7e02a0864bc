/*
 * Stores the apps container's measured width as the fragment's scroll range and starts the scroll
 * animation. It must therefore run after layout has measured the container.
 */
package antivirus.scan3;

public final class MeasureWidthRunnable implements Runnable {
    public final AntivirusProgressFragment fragment;

    public MeasureWidthRunnable(AntivirusProgressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        AntivirusProgressFragment fragment = this.fragment;
        fragment.scrollRange = fragment.appsContainer.getMeasuredWidth();
        fragment.startScrollAnimation();
    }
}
