/*
 * Three language constants whose wire numbers start at 1 (KO 1, EN 2, JA 3), while their index
 * arguments run 0 to 2.
 */
package com.dorvira.android.update.popup.protobuf;

import com.google.protobuf.Internal;

public enum Popup$Language implements Internal.EnumLite {
    KO(0, 1),
    EN(1, 2),
    JA(2, 3);
    
    
    public static final int KO_VALUE = 1;
    public static final int EN_VALUE = 2;
    public static final int JA_VALUE = 3;
    
    
    public final int getNumber() { return value; }
    
    
    /**
     * 0 and anything above 3 give null; valueOf(0) is null even though KO has index 0.
     */
    public static Popup$Language valueOf(int value) {
        switch (value) {
            case 1: return KO;
            case 2: return EN;
            case 3: return JA;
            default: return null;
        }
    }
    
    public static Internal.EnumLiteMap<Popup$Language> internalGetValueMap() {
        return internalValueMap;
    }
    private static Internal.EnumLiteMap<Popup$Language> internalValueMap =
        new Popup$Language$1();
    
    
    private final int value;
    /**
     * The index is dropped, so getNumber here is always the ordinal plus one.
     */
    private Popup$Language(int index, int value) {
        this.value = value;
    }
}
