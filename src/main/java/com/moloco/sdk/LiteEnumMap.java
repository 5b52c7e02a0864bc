package com.moloco.sdk;

public final class LiteEnumMap implements o90.w {
    /**
     * Hands the number to ElementType.forNumber and returns its result unchanged.
     */
    @Override // o90.w
    public ElementType findValueByNumber(int number) {
        return ElementType.forNumber(number);
    }
}
