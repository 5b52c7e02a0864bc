/*
 * A Runnable that passes its stored target and AdMetaInfo to e2.a when built with index 0, and to
 * e2.b for any other index.
 */
package app.dispatch7;

import com.inmobi.ads.AdMetaInfo;

import com.inmobi.media.e2;

public final class AdInfoRunnable implements Runnable {
    public final int _switch;
    public final e2 target;
    public final AdMetaInfo info;

    public AdInfoRunnable(e2 target, AdMetaInfo info, int index) {
        this._switch = index;
        this.target = target;
        this.info = info;
    }

    @Override
    public final void run() {
        switch(_switch) {
            case 0:
                e2.a(target, info);
                return;
        }
        e2.b(target, info);
    }
}
