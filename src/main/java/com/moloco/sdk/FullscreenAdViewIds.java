/*
 * Holds one constant int id, set once at class initialization.
 */
package com.moloco.sdk;

public abstract class FullscreenAdViewIds {
    public static final int moloco_fullscreen_ad_view_id;

    static {
        moloco_fullscreen_ad_view_id = 2131363535;
    }
}
