package app.json2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Alternative names for a JSON field of a property.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonAlternateNames {
    /**
     * These are extra names for the field, besides its serial name.
     */
    String[] names();
}
