/*
 * Supplies a Factory, and by its annotation implementations must not return null.
 */
package app.function;

import app.factory.Factory;

import org.jetbrains.annotations.NotNull;

public interface FactoryProvider {

    @NotNull
    Factory getFactory();
}
