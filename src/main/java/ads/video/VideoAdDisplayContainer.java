package ads.video;

import android.view.ViewGroup;

import ads.vast.CompanionAdSlot;

/**
 * What a video ad is shown in: the overlay container, the player that plays it and, optionally,
 * the slot for its companion ad.
 */
public final class VideoAdDisplayContainer {
    private final ViewGroup adContainer;
    private final AdPlayer adPlayer;
    private final AdViewport companionAdSlot;

    public VideoAdDisplayContainer(ViewGroup adContainer, AdPlayer adPlayer, AdViewport companionAdSlot) {
        this.adContainer = adContainer;
        this.adPlayer = adPlayer;
        this.companionAdSlot = companionAdSlot;
    }

    public ViewGroup getAdContainer() {
        return adContainer;
    }

    public AdPlayer getAdPlayer() {
        return adPlayer;
    }

    /** The companion slot; CompanionAdSlot is the slot type the companion factory makes. */
    public CompanionAdSlot getCompanionAdSlot() {
        return (CompanionAdSlot) companionAdSlot;
    }
}
