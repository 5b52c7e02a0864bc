// Stand-in for the Open Measurement SDK (cjnet partner build), which Maven Central doesn't serve: who reports the events.
package com.iab.omid.library.cjnet.adsession;

public enum Owner {
    NATIVE, NONE
}
