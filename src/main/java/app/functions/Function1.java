/*
 * Callback taking one Object and returning an Object, on Kotlin's FunctionBase.
 */
package app.functions;

import kotlin.jvm.internal.FunctionBase;

public interface Function1 extends FunctionBase {
    Object invoke(Object o1);
}
