/*
 * Binds a W1 instance and an AdMetaInfo into a Runnable that passes both to one of two static W1
 * calls chosen by type.
 */
package app.dispatch7;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.W1;

public final class MetaInfoRunnable implements Runnable {
    public final int type;
    public final W1 owner;
    public final AdMetaInfo info;

    public MetaInfoRunnable(W1 w1, AdMetaInfo adMetaInfo, int n) {
        this.type = n;
        this.owner = w1;
        this.info = adMetaInfo;
    }

    @Override
    public final void run() {
        // Type 0 is an empty case that drops out to W1.b, and all other values go to W1.a through
        // default, the reverse of AdMetaRunnable's mapping.
        switch (this.type) {
            default: {
                W1.a((W1)this.owner, (AdMetaInfo)this.info);
                return;
            }
            case 0:
        }
        W1.b((W1)this.owner, (AdMetaInfo)this.info);
    }
}
