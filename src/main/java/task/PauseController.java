package task;

import java.util.concurrent.TimeUnit;

/**
 * A gate for a worker thread: pause() closes it, resume() opens it and wakes the waiters, and
 * checkIn() waits while it is closed.
 */
public class PauseController {
    private boolean paused;

    public synchronized void pause() {
        paused = true;
    }

    public synchronized void resume() {
        paused = false;
        notifyAll();
    }

    public synchronized boolean isPaused() {
        return paused;
    }

    /**
     * Returns at once when not paused, otherwise when resume() is called.
     */
    public synchronized void checkIn() throws InterruptedException {
        while (paused) {
            wait();
        }
    }

    /**
     * Pauses, then waits until resume() is called or the timeout passes; the gate is open again
     * when it returns. An interrupt ends the wait and stays set on the thread.
     */
    public synchronized void pauseAndCheckIn(long timeout, TimeUnit unit) {
        paused = true;
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        try {
            while (paused) {
                long left = deadline - System.nanoTime();
                if (left <= 0) {
                    break;
                }
                TimeUnit.NANOSECONDS.timedWait(this, left);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            paused = false;
            notifyAll();
        }
    }
}
