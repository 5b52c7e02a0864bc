/*
 * Analytics item for the settings tab: the label is always Setting_Tab, and the parameters are the
 * very bundle passed in, so later changes to that bundle show up in what it reports.
 */
package app.welratia;

import android.os.Bundle;

import analytics.FirebaseEvent;
import app.actions.ActionItem;
import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;

@FirebaseEvent
public class SettingTabAnalytics extends ActionItem {

    public final Bundle parameters;

    public SettingTabAnalytics(Bundle bundle) {
        super();
        this.parameters = bundle;
    }

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        return "Setting_Tab";
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return this.parameters;
    }
}
