/*
 * Defers a static call on the stored l instance, passing it the initialization listener. Mode 0
 * calls l.b, and any other mode calls l.a, each with the same two arguments.
 */
package app.task2;

import com.applovin.impl.sdk.l;
import com.applovin.sdk.AppLovinSdk;

public final class SdkInitRunnable implements Runnable {
    public final int mode;
    public final l sdk;
    public final AppLovinSdk.SdkInitializationListener listener;

    public SdkInitRunnable(final l sdk, final AppLovinSdk.SdkInitializationListener listener, final int mode) {
        this.mode = mode;
        this.sdk = sdk;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                l.b(this.sdk, this.listener);
                return;
            }
            default: {
                l.a(this.sdk, this.listener);
                return;
            }
        }
    }
}
