/*
 * Action item that reports a fixed custom label and the parameter bundle given at construction,
 * returning the same values for every event and annotation.
 */
package app.welratia;

import android.os.Bundle;

import com.dorvira.alyac.event.Event;

import analytics.FirebaseEvent;
import analytics.ActionAnnotation;
import app.actions.ActionItem;

import java.lang.annotation.Annotation;

@FirebaseEvent
@ActionAnnotation
public class WifiEventHandler extends ActionItem {
    /**
     * Returned by getParameter exactly as passed in; the bundle is not copied here.
     */
    public final Bundle parameter;

    public WifiEventHandler(Bundle param) {
        this.parameter = param;
    }

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        return "EX05_Wifi";
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return this.parameter;
    }
}
