package ads.mediation2;

import org.jetbrains.annotations.NotNull;

/**
 * Callbacks for privacy and mute interactions; the mute reason is never null.
 */
public interface AdEventListener3 {
    void onPrivacyClicked();
    void onAdMuted(@NotNull String reason);
    void onAdMuteViewFocused(boolean focused);
}
