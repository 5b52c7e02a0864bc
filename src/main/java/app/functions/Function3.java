/*
 * Callback taking three Objects and returning an Object, on Kotlin's FunctionBase.
 */
package app.functions;

import kotlin.jvm.internal.FunctionBase;

public interface Function3 extends FunctionBase {
    Object invoke(Object o1, Object o2, Object o3);
}
