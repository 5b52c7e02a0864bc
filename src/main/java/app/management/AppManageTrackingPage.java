/*
 * ActionItem marked with FirebaseEvent. It reports the fixed label "MF07_App_Manage" and uses the
 * bundle given at construction as its parameters.
 */
package app.management;

import android.os.Bundle;

import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;

import analytics.FirebaseEvent;

import app.actions.ActionItem;

@FirebaseEvent
class AppManageTrackingPage extends ActionItem {
    public final Bundle bundle;

    public AppManageTrackingPage(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        return "MF07_App_Manage";
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        // Returns the bundle given at construction unchanged.
        return bundle;
    }
}
