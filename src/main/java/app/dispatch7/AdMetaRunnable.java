/*
 * Binds an sa instance and an AdMetaInfo so that one of two static sa calls can run later as a
 * Runnable, picked by the int given last to the constructor.
 */
package app.dispatch7;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.sa;

public final class AdMetaRunnable implements Runnable {
    public final int type;
    public final sa owner;
    public final AdMetaInfo info;

    public AdMetaRunnable(sa sa2, AdMetaInfo adMetaInfo, int n) {
        this.type = n;
        this.owner = sa2;
        this.info = adMetaInfo;
    }

    @Override
    public final void run() {
        // Only type 0 drops out of the switch to sa.a; every other value takes the default branch
        // and returns after sa.b.
        switch (this.type) {
            default: {
                sa.b((sa)this.owner, (AdMetaInfo)this.info);
                return;
            }
            case 0:
        }
        sa.a((sa)this.owner, (AdMetaInfo)this.info);
    }
}
