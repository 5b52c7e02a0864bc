/*
 * Carries a Ca target with a boolean and a String into a Runnable, so a later run() passes all
 * three to one of two static Ca calls chosen by type.
 */
package app.dispatch7;

import com.inmobi.media.Ca;

public final class BooleanStringRunnable implements Runnable {
    public final int type;
    public final Ca target;
    public final boolean first;
    public final String second;

    public BooleanStringRunnable(Ca ca2, boolean bl, String string2, int n) {
        this.type = n;
        this.target = ca2;
        this.first = bl;
        this.second = string2;
    }

    @Override
    public final void run() {
        // Case 0 is empty and falls out of the switch to Ca.a; any other type, negative included,
        // runs Ca.b and returns.
        switch (this.type) {
            default: {
                Ca.b((Ca)this.target, (boolean)this.first, (String)this.second);
                return;
            }
            case 0:
        }
        Ca.a((Ca)this.target, (boolean)this.first, (String)this.second);
    }
}
