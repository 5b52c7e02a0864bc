package app.core;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of every trigger: onTrigger hands the firing trigger to its listener, if it has one, and
 * posts it on the shared bus, sticky when the trigger was made sticky.
 */
public abstract class EventBusHolder {

    public static EventBus event = EventBus.getDefault();
    public static Context applicationContext;

    public final boolean sticky;
    public final TriggerListener listener;

    public EventBusHolder(boolean sticky) {
        this.sticky = sticky;
        this.listener = null;
    }

    public EventBusHolder(TriggerListener listener) {
        this.sticky = false;
        this.listener = listener;
    }

    public static void setApplicationContext(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public Context getContext() {
        return applicationContext;
    }

    public void onTrigger(EventBusHolder trigger) {
        if (listener != null) {
            listener.onTrigger(trigger);
        }
        if (sticky) {
            event.postSticky(trigger);
        } else {
            event.post(trigger);
        }
    }
}
