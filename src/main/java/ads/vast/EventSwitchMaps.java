/*
 * Turns AdEventType and AdErrorCode ordinals into small case numbers for int switches. Each array
 * has one slot per enum constant, and the listed constants get 1 to 4 or 1 to 3, so AD_CLICKED
 * maps to 2. Every constant not listed stays 0 and matches no numbered case.
 */
package ads.vast;

import app.video.ads.AdErrorCode;
import app.video.ads.AdEventType;

/**
 * Ordinal lookup tables for switching over {@link AdEventType} and {@link AdErrorCode} values.
 */
public abstract class EventSwitchMaps {
    public static final int[] adEventTypeMap;
    public static final int[] adErrorCodeMap;

    static {
        int[] eventTypes = new int[AdEventType.values().length];
        eventTypes[AdEventType.STARTED.ordinal()] = 1;
        eventTypes[AdEventType.AD_CLICKED.ordinal()] = 2;
        eventTypes[AdEventType.MEDIA_LOADED.ordinal()] = 3;
        eventTypes[AdEventType.COMPLETED.ordinal()] = 4;
        adEventTypeMap = eventTypes;
        int[] errorCodes = new int[AdErrorCode.values().length];
        errorCodes[AdErrorCode.COMPANION_AD_RENDERING_FAILED.ordinal()] = 1;
        errorCodes[AdErrorCode.COMPANION_AD_FETCHING_FAILED.ordinal()] = 2;
        errorCodes[AdErrorCode.COMPANION_ASSET_MISMATCH.ordinal()] = 3;
        adErrorCodeMap = errorCodes;
    }
}
