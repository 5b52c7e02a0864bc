/*
 * Runtime class marker; empty label makes trackers call getCustomLabel.
 */
package analytics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface FirebaseEvent {
    String label() default "";
}
