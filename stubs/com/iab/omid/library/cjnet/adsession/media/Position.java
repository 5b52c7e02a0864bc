// Stand-in for the Open Measurement SDK (cjnet partner build), which Maven Central doesn't serve: where the media plays in the content.
package com.iab.omid.library.cjnet.adsession.media;

public enum Position {
    PREROLL, MIDROLL, POSTROLL, STANDALONE
}
