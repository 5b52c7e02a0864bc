// Stand-in for the Open Measurement SDK (cjnet partner build), which Maven Central doesn't serve: the integration partner.
package com.iab.omid.library.cjnet.adsession;

public final class Partner {
    private final String name;
    private final String version;

    private Partner(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public static Partner createPartner(String name, String version) {
        return new Partner(name, version);
    }

}
