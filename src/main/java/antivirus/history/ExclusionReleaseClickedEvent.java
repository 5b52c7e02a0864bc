package antivirus.history;

import android.os.Bundle;

import com.dorvira.alyac.event.Event;

import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;

import app.actions.ActionItem;

import java.lang.annotation.Annotation;

/**
 * Analytics action fired after the exclusion page releases an item's exclusion. Its label is fixed
 * to "Setting_Tab" and its parameters come from AnalyticsEvents under a fixed event key.
 */
@FirebaseEvent
public class ExclusionReleaseClickedEvent extends ActionItem {
    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        return "Setting_Tab";
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return AnalyticsEvents.INSTANCE.getParam("Set_Exclusion_Release_Clicked");
    }

    public ExclusionReleaseClickedEvent() {}
}
