/*
 * Runnable that advances a ProgressTimer one step per run: it reports the current progress to the
 * timer's callback, adds one, and cancels the timer once progress equals the maximum or when no
 * callback is set.
 */
package com.lantavia.scanner;

public final class ProgressTimerTask implements Runnable {
    private final app.media2.ProgressTimerTask timer;

    public ProgressTimerTask(app.media2.ProgressTimerTask timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        final ProgressTimer enclosingTimer = timer.timer;
        if (ProgressTimer.getCallback(enclosingTimer) != null) {
            ProgressTimer.getCallback(enclosingTimer)
                    .onProgressUpdate(ProgressTimer.getCurrentProgress(enclosingTimer));

            // Increments after reporting, so with maximum 3 starting from 0 the callback sees 0,
            // 1, 2 and the third run cancels.
            ProgressTimer.setCurrentProgress(
                    enclosingTimer,
                    ProgressTimer.getCurrentProgress(enclosingTimer) + 1);
            // stop once the maximum progress has been reached
            if (ProgressTimer.getCurrentProgress(enclosingTimer) ==
                ProgressTimer.getMaxProgress(enclosingTimer)) {
                enclosingTimer.cancel();
            }
        } else {
            enclosingTimer.cancel();
        }
    }
}
