/*
 * Binds a Ca target and two Strings into a Runnable so a later run() passes all three, in order,
 * to one of six static Ca calls chosen by the int given last to the constructor.
 */
package app.dispatch7;

import com.inmobi.media.Ca;

public final class StringPairRunnable implements Runnable {
    public final int type;
    public final Ca target;
    public final String first;
    public final String second;

    public StringPairRunnable(Ca ca2, String string2, String string3, int n) {
        this.type = n;
        this.target = ca2;
        this.first = string2;
        this.second = string3;
    }

    @Override
    public final void run() {
        // The mapping is not alphabetical: 4 runs a, 3 runs b, 2 runs f, 1 runs c and 0 runs e,
        // while every other value, 5 or negative included, reaches d. Check this table before
        // adding or renumbering a type.
        switch (this.type) {
            case 4: {
                Ca.a((Ca)this.target, (String)this.first, (String)this.second);
                return;
            }
            case 3: {
                Ca.b((Ca)this.target, (String)this.first, (String)this.second);
                return;
            }
            case 2: {
                Ca.f((Ca)this.target, (String)this.first, (String)this.second);
                return;
            }
            case 1: {
                Ca.c((Ca)this.target, (String)this.first, (String)this.second);
                return;
            }
            case 0: {
                Ca.e((Ca)this.target, (String)this.first, (String)this.second);
                return;
            }
        }
        Ca.d((Ca)this.target, (String)this.first, (String)this.second);
    }
}
