/*
 * Analytics action item that reports one fixed custom label and passes the Bundle given at
 * construction through as the event parameters, whatever event or annotation is supplied.
 */
package app.beltalor;

import android.os.Bundle;

import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;

import analytics.FirebaseEvent;

import app.actions.ActionItem;

@FirebaseEvent
class BeltaLorAction extends ActionItem {

    public final Bundle arguments;
    public BeltaLorAction(Bundle bundle) {
        arguments = bundle;
    }

    @Override
    public String getCustomLabel(Event event, Annotation eventAnnotation) {
        return "MF02_Quick_Clean";
    }
    @Override
    public Bundle getParameter(Event event, Annotation eventAnnotation) {
        return arguments;
    }
}
