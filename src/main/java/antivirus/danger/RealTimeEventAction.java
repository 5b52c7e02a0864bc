/*
 * Analytics action that reports a caller-supplied parameter bundle under one fixed real-time
 * label; callers wrap a bundle and start the action.
 */
package antivirus.danger;

import android.os.Bundle;

import com.dorvira.alyac.event.Event;

import app.actions.ActionItem;

import analytics.FirebaseEvent;

import java.lang.annotation.Annotation;

@FirebaseEvent
public class RealTimeEventAction extends ActionItem {
    public final Bundle bundle;
    public RealTimeEventAction(Bundle b) {
        bundle = b;
    }
    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        // The label ignores both arguments, so every instance reports under it.
        return "MF09_RealTime";
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return bundle;
    }

}
