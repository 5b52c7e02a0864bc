// Stand-in for the Open Measurement SDK (navercorp partner build), which Maven Central doesn't serve: the media events of a session; none is sent anywhere.
package com.iab.omid.library.navercorp.adsession.media;

import com.iab.omid.library.navercorp.adsession.AdSession;

public final class MediaEvents {
    private MediaEvents() {
    }

    public static MediaEvents createMediaEvents(AdSession adSession) {
        return new MediaEvents();
    }

    public void start(float duration, float mediaPlayerVolume) {
    }

    public void firstQuartile() {
    }

    public void midpoint() {
    }

    public void thirdQuartile() {
    }

    public void complete() {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void bufferStart() {
    }

    public void bufferFinish() {
    }

    public void skipped() {
    }

    public void volumeChange(float mediaPlayerVolume) {
    }

    public void playerStateChange(PlayerState playerState) {
    }

    public void adUserInteraction(InteractionType interactionType) {
    }
}
