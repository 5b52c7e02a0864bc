/*
 * Analytics action item that reports the label EX08_App_Lock for every trigger event and
 * annotation. It supplies the bundle given at construction as its parameters and ignores both
 * arguments.
 */
package app.locker2;

import android.os.Bundle;

import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;

import analytics.ActionAnnotation;
import analytics.FirebaseEvent;
import app.actions.ActionItem;

@FirebaseEvent
@ActionAnnotation
public class AppLockEventInfo extends ActionItem {
    public final Bundle parameterBundle;

    public AppLockEventInfo(Bundle parameterBundle) {
        this.parameterBundle = parameterBundle;
    }


    @Override
    public String getCustomLabel(Event triggerEvent, Annotation annotation) {
        return "EX08_App_Lock";
    }

    @Override
    public Bundle getParameter(Event triggerEvent, Annotation actionAnnotation) {
        // Returns the same Bundle instance on every call.
        return parameterBundle;
    }

}
