package vallavik;

import android.os.Bundle;

import java.lang.annotation.Annotation;

import analytics.FirebaseEvent;
import app.actions.ActionItem;
import com.dorvira.alyac.event.Event;

/**
 * Sends one analytics event under the given label with the given parameters.
 */
@FirebaseEvent
public final class FirebaseEventAction extends ActionItem {
    public final String label;
    public final Bundle params;

    public FirebaseEventAction(String label, Bundle params) {
        this.label = label;
        this.params = params;
    }

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        return label;
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return params;
    }
}
