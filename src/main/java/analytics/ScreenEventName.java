/*
 * Names an event ScreenFirebaseTracker logs when the annotated screen starts.
 */
package analytics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ScreenEventName {
    String screenName();
}
