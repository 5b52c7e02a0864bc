/*
 * Wraps a fixed label and parameter bundle as an analytics action for
 * SolvingFragment.sendActionEvent. Both getters ignore the event and annotation they receive and
 * return the values given at construction.
 */
package app.progress;

import android.os.Bundle;

import app.actions.ActionItem;
import analytics.FirebaseEvent;

import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;

@FirebaseEvent
class SolveActionEvent extends ActionItem {
    public final String label;
    public final Bundle parameters;

    public SolveActionEvent(String label, Bundle parameters) {
        this.label = label;
        this.parameters = parameters;
    }

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        return label;
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return parameters;
    }
}
