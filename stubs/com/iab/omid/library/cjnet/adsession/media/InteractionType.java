// Stand-in for the Open Measurement SDK (cjnet partner build), which Maven Central doesn't serve: a user interaction with the media.
package com.iab.omid.library.cjnet.adsession.media;

public enum InteractionType {
    CLICK
}
