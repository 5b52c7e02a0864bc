/*
 * Contract for an item that has a string key plus enabled and required flags.
 */
package ad.provider;

import org.jetbrains.annotations.NotNull;

public interface Keyed {
    @NotNull
    String getKey();

    boolean isEnabled();

    boolean isRequired();
}
