/*
 * Defers one of three static h4_2 calls on the stored host, chosen by kind: 0 runs b, 1 runs g and
 * any other value runs f.
 */
package app.callbacks2;

import com.applovin.impl.h4_2;

public final class ComponentRunnable implements Runnable {

    public final int kind;
    public final h4_2 host;

    public ComponentRunnable(h4_2 host, int i) {
        kind = i;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                h4_2.b(host);
                return;
            case 1:
                h4_2.g(host);
                return;
            default:
                // Fallback for every kind other than 0 or 1.
                h4_2.f(host);
        }
    }

}
