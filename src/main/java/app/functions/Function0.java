package app.functions;

import app.lambda.FunctionBase;

/**
 * Callback with no arguments that returns an untyped Object.
 */
public interface Function0 extends FunctionBase {
    Object invoke();
}
