/*
 * Exposes an object's raw request properties as a non-null Task2.
 */
package app.request;

import app.tasks3.Task2;

import org.jetbrains.annotations.NotNull;

public interface HasRawRequestProperties {
    @NotNull
    Task2 getRawRequestProperties();
}
