package floating;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorvira.alyac.ui.floating.FloatingViewService;

/**
 * Closes the floating view when the system dialogs close (home or recent apps pressed), as the
 * back key does.
 */
public final class ViewCloseDialogReceiver extends BroadcastReceiver {
    public final FloatingViewService service;

    public ViewCloseDialogReceiver(FloatingViewService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            service.stopSelf();
        }
    }
}
