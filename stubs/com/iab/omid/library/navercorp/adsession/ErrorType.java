// Stand-in for the Open Measurement SDK (navercorp partner build), which Maven Central doesn't serve: the kind of an error reported on a session.
package com.iab.omid.library.navercorp.adsession;

public enum ErrorType {
    GENERIC,
    VIDEO
}
