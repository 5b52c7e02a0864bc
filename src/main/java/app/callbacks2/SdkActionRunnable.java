/*
 * Defers one of six static calls that take an sdk.l instance, chosen by kind, so the call can run
 * later as a Runnable.
 */
package app.callbacks2;

import com.applovin.impl.m2;
import com.applovin.impl.o8;

public final class SdkActionRunnable implements Runnable {
    public final int kind;
    public final com.applovin.impl.sdk.l target;

    public SdkActionRunnable(int kind, com.applovin.impl.sdk.l target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kinds 0 and 1 go to m2 and o8; kinds 2 to 4 and the default call static methods of sdk.l
        // itself, so kind 5 or any unknown value runs sdk.l.i.
        switch (kind) {
            case 0:
                m2.c(target);
                return;
            case 1:
                o8.e(target);
                return;
            case 2:
                com.applovin.impl.sdk.l.j(target);
                return;
            case 3:
                com.applovin.impl.sdk.l.l(target);
                return;
            case 4:
                com.applovin.impl.sdk.l.k(target);
                return;
            default:
                com.applovin.impl.sdk.l.i(target);
                return;
        }
    }
}
