package ad.view;

import com.naver.gfpsdk.GfpError;

import org.jetbrains.annotations.NotNull;

/**
 * Full ad lifecycle callbacks. Load and display failures arrive separately, each with its own
 * error.
 */
public interface FullScreenAdLifecycleListener {
    void onAdLoadedFail(@NotNull GfpError error);

    void onAdImpression();

    void onAdClicked();

    void onAdStart();

    void onAdCompleted();

    void onAdDisplayFail(@NotNull GfpError error);

    /**
     * The playing time is passed as a long at close.
     */
    void onAdClosed(long adPlayingTime);

    void onAdDestroyed();

}
