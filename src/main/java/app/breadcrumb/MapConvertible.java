package app.breadcrumb;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Lets an object render itself as a map from string keys to values.
 */
public interface MapConvertible {
    @NotNull
    Map<String, Object> toMap();
}
