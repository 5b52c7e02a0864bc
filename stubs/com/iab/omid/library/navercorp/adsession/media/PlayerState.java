// Stand-in for the Open Measurement SDK (navercorp partner build), which Maven Central doesn't serve: the state of the player.
package com.iab.omid.library.navercorp.adsession.media;

public enum PlayerState {
    MINIMIZED, COLLAPSED, NORMAL, EXPANDED, FULLSCREEN
}
