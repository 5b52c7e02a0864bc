/*
 * Builds a lookup from each DetectionType ordinal to a small index from 1 to 8 that enum switches
 * use. Ordinals not listed keep the value 0. Each assignment is wrapped so that a constant absent
 * from the runtime enum leaves its slot at 0 and does not abort class initialisation.
 */
package vallavik;

import app.detection.DetectionType;

/**
 * Maps detection type ordinals to switch case indices.
 */
public abstract class DetectionTypeOrdinalMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The size comes from the runtime enum, so every ordinal present has a slot.
        int[] mapping = new int[DetectionType.values().length];
        // Constants missing at runtime are skipped.
        try {
            mapping[DetectionType.RESIDENT_NUMBER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DetectionType.CREDIT_CARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DetectionType.BANK_ACCOUNT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DetectionType.PASSPORT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DetectionType.PHONE_NUMBER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DetectionType.EMAIL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DetectionType.DRIVER_LICENSE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DetectionType.VEHICLE_PLATE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
