/*
 * Runnable that stops a running FakeServiceForClearForegroundNotification, using the service
 * instance it holds as the Context for the stop request.
 */
package app.model;

import android.content.Context;
import android.content.Intent;

import com.dorvira.alyac.common_utils.misc.FakeServiceForClearForegroundNotification;

/**
 * Stops the given {@link FakeServiceForClearForegroundNotification}.
 */
public final class ClearForegroundNotificationTask implements Runnable {
    public final FakeServiceForClearForegroundNotification service;

    public ClearForegroundNotificationTask(FakeServiceForClearForegroundNotification service) {
        this.service = service;
    }

    @Override
    public void run() {
        Context context = service;
        // The Intent names the service class, so this stops that service component no matter which
        // Context sends the request.
        context.stopService(new Intent(context, FakeServiceForClearForegroundNotification.class));
    }
}
