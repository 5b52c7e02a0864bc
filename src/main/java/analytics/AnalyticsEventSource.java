/*
 * Provides Bundle parameters, plus an event name when the annotation label is empty.
 */
package analytics;

import android.os.Bundle;

import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;

public interface AnalyticsEventSource {
    Bundle getParameter(Event event, Annotation annotation);

    String getCustomLabel(Event event, Annotation annotation);
}
