/*
 * Defers one of two static calls on h0 to whoever runs it: mode 0 calls h0.c with the target, and
 * any other mode calls h0.d.
 */
package app.util.callback;

import com.kakao.adfit.support.h0;

public final class SwitchRunnable implements Runnable {

    private final int mode;
    private final h0 target;

    public SwitchRunnable(h0 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                h0.c(target);
                break;
            default:
                h0.d(target);
                break;
        }
    }
}
