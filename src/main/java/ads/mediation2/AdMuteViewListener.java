package ads.mediation2;

import org.jetbrains.annotations.NotNull;

/**
 * Callbacks for privacy and mute interactions; the mute reason is never null.
 */
public interface AdMuteViewListener {
    void onPrivacyClicked();
    void onAdMuted(@NotNull String reason);
    void onAdMuteViewFocused(boolean focused);
}
