/*
 * Callback pair for an operation's outcome: a failure with a code and a message, or a success with
 * data. Every argument is nullable.
 */
package ad.provider;

import org.jetbrains.annotations.Nullable;

public interface ResultCallback {
    void onFailure2(@Nullable String errorCode, @Nullable String errorMsg);

    void onSuccess(@Nullable String data);
}
