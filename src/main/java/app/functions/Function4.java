/*
 * Callback taking four Objects and returning an Object, on Kotlin's FunctionBase.
 */
package app.functions;

import kotlin.jvm.internal.FunctionBase;

public interface Function4 extends FunctionBase {
    Object invoke(Object o1, Object o2, Object o3, Object o4);
}
