/*
 * Wraps a fixed analytics event name and parameter bundle as an ActionItem, so AppLockManager can
 * send them by starting the action.
 */
package applocker2;

import android.os.Bundle;

import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;

import app.actions.ActionItem;

import analytics.FirebaseEvent;

@FirebaseEvent
class FirebaseEventAction extends ActionItem{
    private final String eventName;
    private final Bundle parameters;

    public FirebaseEventAction(String eventName, Bundle parameters) {
        this.eventName = eventName;
        this.parameters = parameters;
    }

    /**
     * Both getters ignore their event and annotation arguments and return the constructor's
     * values.
     */
    @Override
    public String getCustomLabel(Event event, Annotation label) {
        return this.eventName;
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return parameters;
    }

}
