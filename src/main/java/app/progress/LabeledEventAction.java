/*
 * Action item marked for Firebase event reporting. It returns the custom label and parameter
 * bundle fixed at construction, whatever event or annotation is passed in.
 */
package app.progress;

import android.os.Bundle;

import app.actions.ActionItem;
import analytics.FirebaseEvent;

import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;

@FirebaseEvent
class LabeledEventAction extends ActionItem {

    public final String customLabel;
    public final Bundle parameter;

    public LabeledEventAction(String customLabel, Bundle parameter) {
        this.customLabel = customLabel;
        this.parameter = parameter;
    }

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        return customLabel;
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return parameter;
    }

}
