/*
 * Analytics action item that reports a label and parameter bundle fixed at construction, whatever
 * event or selector is passed. Callers build one per analytics event and start it with a fresh
 * OnBtnClicked event.
 */
package app.dialog.action;

import android.os.Bundle;

import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;

import analytics.FirebaseEvent;
import app.actions.ActionItem;

@FirebaseEvent
class ParameterizedLabelProvider extends ActionItem {
    public final String label;
    public final Bundle parameters;

    public ParameterizedLabelProvider(String label, Bundle parameters) {
        this.label = label;
        this.parameters = parameters;
    }

    @Override
    public String getCustomLabel(Event event, Annotation itemSelector) {
        return label;
    }

    @Override
    public Bundle getParameter(Event event, Annotation itemSelector) {
        return parameters;
    }
}
