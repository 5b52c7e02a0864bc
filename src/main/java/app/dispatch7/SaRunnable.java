/*
 * Wraps an sa instance as a Runnable that hands it to one of three static sa calls picked by type.
 */
package app.dispatch7;

import com.inmobi.media.sa;

public final class SaRunnable implements Runnable {
    public final int type;
    public final sa owner;

    public SaRunnable(sa sa2, int n) {
        this.type = n;
        this.owner = sa2;
    }

    @Override
    public final void run() {
        // Types 0 and 1 return early through sa.a and sa.b; any other value falls through to sa.c.
        switch (this.type) {
            case 0: {
                sa.a((sa)this.owner);
                return;
            }
            case 1: {
                sa.b((sa)this.owner);
                return;
            }
        }
        sa.c((sa)this.owner);
    }
}
