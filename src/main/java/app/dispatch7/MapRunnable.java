/*
 * Pairs a Uk instance with a HashMap so a later run() can pass both to one of two static Uk calls,
 * chosen by the constructor's type.
 */
package app.dispatch7;

import com.inmobi.media.Uk;

import java.util.HashMap;

public final class MapRunnable implements Runnable {
    public final int type;
    public final Uk owner;
    public final HashMap map;

    public MapRunnable(Uk uk, HashMap hashMap, int n) {
        this.type = n;
        this.owner = uk;
        this.map = hashMap;
    }

    @Override
    public final void run() {
        // Only type 0 calls Uk.b; every other value reaches Uk.a after the switch.
        switch (this.type) {
            case 0: {
                Uk.b((Uk)this.owner, (HashMap)this.map);
                return;
            }
        }
        Uk.a((Uk)this.owner, (HashMap)this.map);
    }
}
