/*
 * Six market constants with wire numbers 0 to 5 in declaration order; getNumber gives the number
 * and valueOf reverses it.
 */
package com.dorvira.android.update.popup.protobuf;

import com.google.protobuf.Internal;

public enum Popup$MarketBender implements Internal.EnumLite {
    GOOGLE(0, 0),
    SKT(1, 1),
    KT(2, 2),
    LG(3, 3),
    NAVER(4, 4),
    SAMSUNG_APPS(5, 5);
    
    
    
    public static final int GOOGLE_VALUE = 0;
    public static final int SKT_VALUE = 1;
    public static final int KT_VALUE = 2;
    public static final int LG_VALUE = 3;
    public static final int NAVER_VALUE = 4;
    public static final int SAMSUNG_APPS_VALUE = 5;
    
    
    public final int getNumber() { return value; }
    
    
    /**
     * Numbers outside 0 to 5, such as 6, return null, so callers must handle a missing constant.
     */
    public static Popup$MarketBender valueOf(int value) {
        switch (value) {
            case 0: return GOOGLE;
            case 1: return SKT;
            case 2: return KT;
            case 3: return LG;
            case 4: return NAVER;
            case 5: return SAMSUNG_APPS;
            default: return null;
        }
    }
    
    public static Internal.EnumLiteMap<Popup$MarketBender> internalGetValueMap() {
        return internalValueMap;
    }
    /**
     * Shared lookup returned by internalGetValueMap, delegating to valueOf.
     */
    private static Internal.EnumLiteMap<Popup$MarketBender> internalValueMap =
        new Popup$MarketBender$1();
    
    
    private final int value;
    /**
     * Only the second argument is stored; the index is unused.
     */
    private Popup$MarketBender(int index, int value) {
        this.value = value;
    }
}
