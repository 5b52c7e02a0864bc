// Stand-in for the Open Measurement SDK (navercorp partner build), which Maven Central doesn't serve: a user interaction with the media.
package com.iab.omid.library.navercorp.adsession.media;

public enum InteractionType {
    CLICK
}
