// Stand-in for the Open Measurement SDK (cjnet partner build), which Maven Central doesn't serve: when an impression counts.
package com.iab.omid.library.cjnet.adsession;

public enum ImpressionType {
    BEGIN_TO_RENDER, VIEWABLE
}
