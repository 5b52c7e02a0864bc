/*
 * Callbacks for a refresh: one at its start and one with the resulting items.
 */
package app.quanevia;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface RefreshCallback {
    void onRefreshStart();
    void onRefreshFinished(@NotNull final List<QuaneViaAppItem> items);
}
