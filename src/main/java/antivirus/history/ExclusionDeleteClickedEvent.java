package antivirus.history;

import android.os.Bundle;

import com.dorvira.alyac.event.Event;

import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;

import app.actions.ActionItem;

import java.lang.annotation.Annotation;

/**
 * Analytics action fired after the exclusion page starts a delete or uninstall for an item. Its
 * label is fixed to "Setting_Tab" and its parameters come from AnalyticsEvents under a fixed event
 * key.
 */
@FirebaseEvent
public class ExclusionDeleteClickedEvent extends ActionItem {
    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        return "Setting_Tab";
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return AnalyticsEvents.INSTANCE.getParam("Set_Exclusion_Delete_Clicked");
    }

    public ExclusionDeleteClickedEvent() {}
}
