/*
 * Wraps a fixed label and parameter bundle as an action item. Both overrides ignore the event and
 * annotation they receive and return the values captured at construction, so one instance always
 * reports the same pair.
 */
package com.dorvira.alyac.user_interface;

import android.os.Bundle;

import com.dorvira.alyac.event.Event;

import analytics.FirebaseEvent;
import app.actions.ActionItem;

import java.lang.annotation.Annotation;

/**
 * Firebase 이벤트 대응
 */
@FirebaseEvent
class CustomLabelEventHandler extends ActionItem {
    public final String label;
    public final Bundle parameter;

    public CustomLabelEventHandler(String label, Bundle parameter) {
        this.label = label;
        this.parameter = parameter;
    }

    @Override
    public String getCustomLabel(Event currentEvent, Annotation annotation) {
        return label;
    }

    @Override
    public Bundle getParameter(Event currentEvent, Annotation annotation) {
        return parameter;
    }
}
