// Stand-in for the Open Measurement SDK (navercorp partner build), which Maven Central doesn't serve: who reports the events.
package com.iab.omid.library.navercorp.adsession;

public enum Owner {
    NATIVE, NONE
}
