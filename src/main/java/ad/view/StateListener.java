/*
 * Callback that receives a new ChannelState together with a string that may be null.
 */
package ad.view;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface StateListener {
    void onStateChanged(@NotNull ChannelState channelState, @Nullable String str);
}
