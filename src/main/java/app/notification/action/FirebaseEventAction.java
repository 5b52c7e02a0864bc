/*
 * Analytics action that carries a caller-chosen label and parameter bundle. Both getters ignore
 * their arguments and return the stored values; DefaultNotificationAction starts one of these for
 * each analytics event.
 */
package app.notification.action;

import android.os.Bundle;

import com.dorvira.alyac.event.Event;

import app.actions.ActionItem;

import analytics.FirebaseEvent;

import java.lang.annotation.Annotation;

@FirebaseEvent
public class FirebaseEventAction extends ActionItem {
    public final Bundle bundle;
    public final String label;
    public FirebaseEventAction(String l, Bundle b) {
        label = l;
        bundle = b;
    }

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        return label;
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return bundle;
    }
}
