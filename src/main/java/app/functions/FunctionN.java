/*
 * Variable-arity callback: getArity gives the expected count, and invoke takes non-null varargs.
 */
package app.functions;

import kotlin.jvm.internal.FunctionBase;
import kotlin.Function;

import org.jetbrains.annotations.NotNull;

public interface FunctionN extends FunctionBase, Function {
    @Override
    int getArity();

    Object invoke(@NotNull Object... args);
}
