/*
 * Screen name ScreenFirebaseTracker passes to setCurrentScreen; absent means null.
 */
package analytics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ScreenName {
    String screenName();
}
