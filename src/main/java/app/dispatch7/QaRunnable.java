/*
 * Turns a qa instance into a Runnable that passes it to one of four static qa calls, chosen by the
 * constructor's type.
 */
package app.dispatch7;

import com.inmobi.media.qa;

public final class QaRunnable implements Runnable {
    public final int type;
    public final qa target;

    public QaRunnable(qa qa2, int n) {
        this.type = n;
        this.target = qa2;
    }

    @Override
    public final void run() {
        // Types 0, 1 and 2 map to qa.a, qa.b and qa.c; every other value, negative included,
        // reaches qa.e.
        switch (this.type) {
            case 0: {
                qa.a((qa)this.target);
                return;
            }
            case 1: {
                qa.b((qa)this.target);
                return;
            }
            case 2: {
                qa.c((qa)this.target);
                return;
            }
        }
        qa.e((qa)this.target);
    }
}
