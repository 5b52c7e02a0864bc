package app.functions;

import kotlin.jvm.internal.FunctionBase;
import app.reflect.HasArity;

import org.jetbrains.annotations.NotNull;

/**
 * Callback whose arguments come as one varargs array. getArity reports the count.
 */
public interface FunctionN extends FunctionBase, HasArity {
    @Override
    int getArity();

    Object invoke(@NotNull Object... args);
}
