// Stand-in for the Open Measurement SDK (cjnet partner build), which Maven Central doesn't serve: the kind of an error reported on a session.
package com.iab.omid.library.cjnet.adsession;

public enum ErrorType {
    GENERIC
}
