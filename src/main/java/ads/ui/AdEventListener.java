package ads.ui;

import org.jetbrains.annotations.NotNull;

/**
 * Hears what the product overlay and the product banner do. show and dismiss follow the overlay
 * dialog; a listener that does not care leaves them as they are.
 */
public interface AdEventListener {
    default void show(@NotNull AdPlacement type) {
    }

    default void dismiss() {
    }

    void onClosed();

    void updateAdInfo(@NotNull AdOverlayAdInfo adInfo);

    void moveToLandingPage(@NotNull String url);
}
