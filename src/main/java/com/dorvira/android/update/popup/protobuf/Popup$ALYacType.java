/*
 * Six enum constants whose wire numbers 0 to 5 match their declaration order; getNumber returns
 * the number and valueOf maps it back.
 */
package com.dorvira.android.update.popup.protobuf;

import com.google.protobuf.Internal;

/**
 * 알약의 라이센스 종류
 */
public enum Popup$ALYacType implements Internal.EnumLite {
    FREE(0, 0),
    PREMIUM_1_YEAR(1, 1),
    PREMIUM_3_YEARS(2, 2),
    TABLET(3, 3),
    APP_FREE(4, 4),
    PREMIUM_3_MONTHS(5, 5);
    
    
    
    public static final int FREE_VALUE = 0;
    public static final int PREMIUM_1_YEAR_VALUE = 1;
    public static final int PREMIUM_3_YEARS_VALUE = 2;
    public static final int TABLET_VALUE = 3;
    public static final int APP_FREE_VALUE = 4;
    public static final int PREMIUM_3_MONTHS_VALUE = 5;
    
    
    public final int getNumber() { return value; }
    
    
    /**
     * Numbers outside 0 to 5, such as 6 or -1, give null instead of throwing, so callers must
     * check the result.
     */
    public static Popup$ALYacType valueOf(int value) {
        switch (value) {
            case 0: return FREE;
            case 1: return PREMIUM_1_YEAR;
            case 2: return PREMIUM_3_YEARS;
            case 3: return TABLET;
            case 4: return APP_FREE;
            case 5: return PREMIUM_3_MONTHS;
            default: return null;
        }
    }
    
    public static Internal.EnumLiteMap<Popup$ALYacType> internalGetValueMap() {
        return internalValueMap;
    }
    /**
     * Single lookup object handed out by internalGetValueMap; it delegates to valueOf.
     */
    private static Internal.EnumLiteMap<Popup$ALYacType> internalValueMap =
        new Popup$ALYacType$1();
    
    
    private final int value;
    /**
     * The index argument is discarded; only value is kept for getNumber.
     */
    private Popup$ALYacType(int index, int value) {
        this.value = value;
    }
}
