/*
 * Passes an event type to NotificationCallback and turns the start and stop hooks into final
 * no-ops that subclasses cannot override.
 */
package app.modes;

import android.content.Context;

import app.notification2.NotificationCallback;
import app.scan3.EventType;

public class ContextAwareModule extends NotificationCallback
{

    public ContextAwareModule(EventType type)
    {
        super(type);
    }

    @Override
    public final void onStart(Context context) {}

    @Override
    public final void onStop(Context context) {}
}
