/*
 * Pairs a Ca instance with a String so one of three static Ca calls can run later, chosen by type.
 */
package app.dispatch7;

import com.inmobi.media.Ca;

public final class StringRunnable implements Runnable {
    public final int type;
    public final Ca owner;
    public final String info;

    public StringRunnable(Ca ca2, String string2, int n) {
        this.type = n;
        this.owner = ca2;
        this.info = string2;
    }

    @Override
    public final void run() {
        // Case 0 is empty and falls out of the switch to Ca.a; case 1 runs Ca.c; every other value
        // runs Ca.b through default.
        switch (this.type) {
            default: {
                Ca.b((Ca)this.owner, (String)this.info);
                return;
            }
            case 1: {
                Ca.c((Ca)this.owner, (String)this.info);
                return;
            }
            case 0:
        }
        Ca.a((Ca)this.owner, (String)this.info);
    }
}
