package floating;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorvira.alyac.ui.floating.FloatingService;

/**
 * Closes the floating popup when the system dialogs close (home or recent apps pressed), as the
 * back key does.
 */
public final class ServiceCloseDialogReceiver extends BroadcastReceiver {
    public final FloatingService service;

    public ServiceCloseDialogReceiver(FloatingService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            service.stopSelf();
        }
    }
}
