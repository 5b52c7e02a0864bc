/*
 * Callback contract for a battery module: bind with a Context, receive events, then unbind.
 */
package app.battery2;

import android.content.Context;

import com.dorvira.alyac.event.Event;

public interface BatteryModuleListener {
    void onBind(Context context);

    void onEvent(Event event);

    void onUnBind();
}
