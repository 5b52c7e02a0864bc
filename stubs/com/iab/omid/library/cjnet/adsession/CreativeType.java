// Stand-in for the Open Measurement SDK (cjnet partner build), which Maven Central doesn't serve: the kind of creative measured.
package com.iab.omid.library.cjnet.adsession;

public enum CreativeType {
    HTML_DISPLAY, NATIVE_DISPLAY, VIDEO
}
