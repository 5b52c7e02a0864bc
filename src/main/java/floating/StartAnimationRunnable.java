/*
 * Last step of the dismissal chain: starts the service's fadeOutAnimator, which it reaches through
 * the runnable and listener that scheduled it.
 */
package floating;

public final class StartAnimationRunnable implements Runnable {
    public final ShowDelayRunnable delayedRunner;

    public StartAnimationRunnable(ShowDelayRunnable delayedRunner) {
        this.delayedRunner = delayedRunner;
    }

    @Override
    public void run() {
        delayedRunner.listener.service.fadeOutAnimator.start();
    }
}
