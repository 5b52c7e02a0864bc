/*
 * Callback with one method that receives a boolean result.
 */
package app.messaging;

public interface BooleanCallback {
    void onSuccess(boolean value);
}
