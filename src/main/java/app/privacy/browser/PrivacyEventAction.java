/*
 * Carries a fixed analytics label and parameter bundle and returns them from the event hooks, so
 * that postPrivacyEvent can report one click under whatever label it passes.
 */
package app.privacy.browser;

import android.os.Bundle;

import app.actions.ActionItem;

import analytics.FirebaseEvent;

import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;

@FirebaseEvent
class PrivacyEventAction extends ActionItem {
    public final String label;
    public final Bundle bundle;

    public PrivacyEventAction(String label, Bundle bundle) {
        this.label = label;
        this.bundle = bundle;
    }

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        return label; //customLabel
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return bundle;
    }
}
