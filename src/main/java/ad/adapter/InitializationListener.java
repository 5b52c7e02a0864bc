/*
 * Callback pair reporting whether initialization succeeded, or failed with a message.
 */
package ad.adapter;

import org.jetbrains.annotations.NotNull;

public interface InitializationListener {
    void onInitializationSucceeded();

    void onInitializationFailed(@NotNull String param1);
}
