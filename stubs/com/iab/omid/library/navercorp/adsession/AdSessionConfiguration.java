// Stand-in for the Open Measurement SDK (navercorp partner build), which Maven Central doesn't serve: what a session measures.
package com.iab.omid.library.navercorp.adsession;

public final class AdSessionConfiguration {
    private final CreativeType creativeType;
    private final ImpressionType impressionType;
    private final Owner impressionOwner;
    private final Owner mediaEventsOwner;

    private AdSessionConfiguration(CreativeType creativeType, ImpressionType impressionType, Owner impressionOwner, Owner mediaEventsOwner) {
        this.creativeType = creativeType;
        this.impressionType = impressionType;
        this.impressionOwner = impressionOwner;
        this.mediaEventsOwner = mediaEventsOwner;
    }

    public static AdSessionConfiguration createAdSessionConfiguration(CreativeType creativeType, ImpressionType impressionType,
                                                                      Owner impressionOwner, Owner mediaEventsOwner,
                                                                      boolean isolateVerificationScripts) {
        return new AdSessionConfiguration(creativeType, impressionType, impressionOwner, mediaEventsOwner);
    }
}
