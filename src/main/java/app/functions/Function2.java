/*
 * Callback taking two Objects and returning an Object, on Kotlin's FunctionBase.
 */
package app.functions;

import kotlin.jvm.internal.FunctionBase;

public interface Function2 extends FunctionBase {
    Object invoke(Object o1, Object o2);
}
