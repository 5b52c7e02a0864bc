/*
 * Callback with no arguments returning an Object, built on Kotlin's FunctionBase.
 */
package app.functions;

import kotlin.jvm.internal.FunctionBase;

public interface Function0 extends FunctionBase {
    Object invoke();
}
