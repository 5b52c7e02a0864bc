package analytics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an item whose starts are reported; the item's getParameter and getCustomLabel receive it
 * as their annotation. Runtime retention so that it can be read by reflection like FirebaseEvent.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ActionAnnotation {
}
