/*
 * Registers an EventBus subscriber only when it is not already registered, which avoids the
 * exception EventBus raises on duplicate registration.
 */
package event.bus;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

public abstract class EventBusUtils {

    public static final boolean registerIfNot(@NotNull EventBus eventBus, @NotNull Object subscriber) {
        Intrinsics.checkNotNullParameter(eventBus, "<this>");
        Intrinsics.checkNotNullParameter(subscriber, "subscriber");

        // Returns true only when this call performed the registration, and false if the subscriber
        // was already registered.
        if (!eventBus.isRegistered(subscriber)) {
            eventBus.register(subscriber);
            return true;
        }
        return false;
    }

}
