/*
 * Receives the result of AdMuteReasonCache.fetchAdMuteReasons: completion, or failure with a
 * message.
 */
package ad.view;

import org.jetbrains.annotations.NotNull;

public interface FetchCallback {
    void onFetchCompleted();

    void onFetchFailed(@NotNull String message);
}
