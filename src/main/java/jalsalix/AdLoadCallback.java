/*
 * Tells ValreLixCompletedFragment whether an ad loaded: success passes true and an error passes
 * false to showAdOrContent. The click, impression and layout-height callbacks are ignored.
 */
package jalsalix;

import ad.AdLoaderListener;

public final class AdLoadCallback implements AdLoaderListener {
    public final ValreLixCompletedFragment owner;

    @Override
    public final void onClick() {
    }

    @Override
    public final void onImpression() {
    }

    @Override
    public final void setLayoutHeight(int i) {
    }

    public AdLoadCallback(ValreLixCompletedFragment valreLixCompletedFragment) {
        this.owner = valreLixCompletedFragment;
    }

    @Override
    public final void onLoadSuccess() {
        this.owner.showAdOrContent(true);
    }

    @Override
    public final void onLoadError() {
        this.owner.showAdOrContent(false);
    }
}
