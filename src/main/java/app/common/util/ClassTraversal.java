/*
 * Declares one step that runs against a given Class, returning a result or throwing.
 */
package app.common.util;

import org.jetbrains.annotations.NotNull;

public interface ClassTraversal {
    Object run(@NotNull Class<?> clazz) throws Exception;
}
