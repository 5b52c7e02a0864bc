/*
 * Action item used for the reset button click. For any event it reports the label "Setting_Tab"
 * and returns the analytics Bundle given to its constructor.
 */
package app.shortcut;

import android.os.Bundle;

import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;

import analytics.FirebaseEvent;

import app.actions.ActionItem;

@FirebaseEvent
class TabSettingMenuItem extends ActionItem {

    public final Bundle parameters;

    public TabSettingMenuItem(Bundle parameters) {
        super();
        this.parameters = parameters;
    }

    @Override
    public String getCustomLabel(Event event, Annotation action) {
        return "Setting_Tab";
    }

    @Override
    public Bundle getParameter(Event event, Annotation action) {
        return parameters;
    }
}
