/*
 * Callback with one method that receives a String result on success.
 */
package app.messaging;

public interface StringCallback {
    void onSuccess(String value);
}
