/*
 * Wraps a fixed event name and parameter bundle as an ActionItem, so AnalyticsItemSender can send
 * ad hoc events. Both overrides ignore their arguments and return the values given to the
 * constructor.
 */
package app.analytics2;

import android.os.Bundle;

import com.dorvira.alyac.event.Event;

import app.actions.ActionItem;
import analytics.FirebaseEvent;

import java.lang.annotation.Annotation;

@FirebaseEvent
class FirebaseEventAction extends ActionItem {

    private final String eventName;
    private final Bundle bundle;

    public FirebaseEventAction(String eventName, Bundle bundle) {
        this.eventName = eventName;
        this.bundle = bundle;
    }

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        return eventName;
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return bundle;
    }
}
