// Stand-in for the Moloco SDK's screen description, which is not served.
package com.moloco.sdk.internal.services;

public final class ScreenInfo {
    private final float screenWidth;
    private final float screenHeight;

    public ScreenInfo(float screenWidth, float screenHeight) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    public float getScreenWidth() {
        return screenWidth;
    }

    public float getScreenHeight() {
        return screenHeight;
    }
}
