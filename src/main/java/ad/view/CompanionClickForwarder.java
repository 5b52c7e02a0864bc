/*
 * Turns each companion-ad click into end-card click handling on the owning
 * FullScreenVideoDecorator, using its static helper and the owner stored at construction.
 */
package ad.view;

import ads.video.CompanionClickListener;

public final class CompanionClickForwarder implements CompanionClickListener {
    public final FullScreenVideoDecorator $owner;

    public CompanionClickForwarder(FullScreenVideoDecorator fullScreenVideoDecorator) {
        this.$owner = fullScreenVideoDecorator;
    }

    @Override
    public final void onCompanionAdClick() {
        FullScreenVideoDecorator.onEndCardClick$lambda$1(this.$owner);
    }
}
