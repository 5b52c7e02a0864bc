/*
 * Analytics action item for scan logging. It reports every event under the fixed MF01_Scan label
 * and returns the Bundle given at construction as its parameters, ignoring both the event and the
 * annotation.
 */
package antivirus.scan3;

import android.os.Bundle;

import com.dorvira.alyac.event.Event;

import analytics.FirebaseEvent;
import app.actions.ActionItem;

import java.lang.annotation.Annotation;

@FirebaseEvent
class ScanLogEventHandler extends ActionItem {
    public final Bundle parameters;

    public ScanLogEventHandler(Bundle param) {
        super();
        parameters = param;
    }

    @Override
    public String getCustomLabel(Event event, Annotation sender) {
        return "MF01_Scan";
    }

    @Override
    public Bundle getParameter(Event event, Annotation sender) {
        return parameters;
    }
}
