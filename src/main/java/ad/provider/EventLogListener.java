/*
 * Callbacks that report whether logging an event succeeded or failed, and that report mediation
 * state changes.
 */
package ad.provider;

import androidx.annotation.NonNull;

public interface EventLogListener {
    void onSuccessToLogEvent(String event);

    void onFailedToLogEvent(String event, String message);

    void onChangedMediationState(@NonNull AdEvent.BaseEvent event);
}
