/*
 * Analytics action item marked with @FirebaseEvent. For any event it returns the Bundle given at
 * construction as its parameters, and it always reports the same fixed custom label.
 */
package antivirus.danger;

import android.os.Bundle;

import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;

import analytics.FirebaseEvent;
import app.actions.ActionItem;

@FirebaseEvent
class RealTimeTrackingParam extends ActionItem {

    public final Bundle parameter;

    public RealTimeTrackingParam(Bundle bundle) {
        this.parameter = bundle;
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return this.parameter;
    }

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        return "MF09_RealTime";
    }

}
