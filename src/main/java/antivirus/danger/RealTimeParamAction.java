/*
 * Analytics action that reports under the fixed label MF09_RealTime with the bundle it was built
 * with. DangerAppDialog uses it for its viewed and cure-clicked events.
 */
package antivirus.danger;

import android.os.Bundle;

import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;

import analytics.FirebaseEvent;
import app.actions.ActionItem;

@FirebaseEvent
class RealTimeParamAction extends ActionItem {

    public final Bundle parameter;
    public RealTimeParamAction(Bundle param) {
        parameter = param;
    }

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        return "MF09_RealTime";
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return parameter;
    }
}
