package app.json2;

import kotlinx.serialization.descriptors.SerialDescriptor;

import org.jetbrains.annotations.NotNull;

/**
 * Maps the serial names of class properties to the names used in JSON.
 */
public interface JsonNamingStrategy {

    /**
     * Returns the JSON name for the element of [descriptor] at the given index with the given serial name.
     */
    @NotNull
    String serialNameForJson(@NotNull SerialDescriptor descriptor, int i, @NotNull String serialName);

    /**
     * This constant gives access to the built-in snake and kebab strategies.
     */
    JsonNamingStrategies Builtins = JsonNamingStrategies.instance;
}
