package app.trigger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 트리거 ACTION 수신 Receiver
 */

public final class TriggerReceiver extends BroadcastReceiver {

    public final LocaleMonitor target;

    public TriggerReceiver(LocaleMonitor target) {
        super();
        this.target = target;
    }

    /*
     * {@link BroadcastReceiver} 추상 메소드 구현
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Fires for any intent without checking its action. The filter registered by LocaleMonitor
        // decides what arrives.
        target.onTrigger(target);
    }

}
