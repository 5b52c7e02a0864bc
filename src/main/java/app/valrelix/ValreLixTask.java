/*
 * A Runnable that advanceOrComplete posts to the main looper: action 0 starts the next queued app
 * and runs its first step, and any other action removes the overlay.
 */
package app.valrelix;

public final class ValreLixTask implements Runnable {
    // 0 moves on to the next app, anything else removes the overlay
    public final int action;
    public final ValreLix owner;

    public ValreLixTask(ValreLix valreLix, int action) {
        this.action = action;
        this.owner = valreLix;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        ValreLix valreLix = this.owner;
        switch (i) {
            case 0:
                valreLix.nextTask();
                valreLix.processRun(null);
                return;
            default:
                valreLix.removeView();
                return;
        }
    }
}
