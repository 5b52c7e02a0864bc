/*
 * Runnable that starts FloatingViewService with a floating message attached as the
 * floating_view_data extra. OpenMarketAction posts it through a Handler.
 */
package app.action.items;

import android.content.Context;
import android.content.Intent;

import com.dorvira.alyac.ui.floating.FloatingViewService;

import floating.FloatingSettings;

public final class ShowFloatingMessageTask implements Runnable {

    public final Context context;

    public final FloatingSettings message;

    public ShowFloatingMessageTask(FloatingSettings message, Context context) {
        this.message = message;
        this.context = context;
    }

    @Override
    public void run() {
        // A null message, which OpenMarketAction passes when its resource IDs are missing, starts
        // no service.
        if (message == null) {
            return;
        }
        Intent serviceIntent = new Intent(this.context.getApplicationContext(), FloatingViewService.class);
        serviceIntent.putExtra("floating_view_data", message);
        this.context.startService(serviceIntent);
    }
}
