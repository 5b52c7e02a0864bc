package app.ads.mediation;

import org.jetbrains.annotations.NotNull;

/**
 * Hears each state a PlacementLoader moves through while it loads and shows a full-screen ad.
 */
public interface AdStateListener {
    void onChanged(@NotNull LoadState state);
}
