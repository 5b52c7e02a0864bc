/*
 * Names eight kinds of premium packet header, each tied to a wire number from 1 to 8. getNumber
 * returns that number, and valueOf maps it back to a constant. internalGetValueMap returns one
 * shared lookup object whose findValueByNumber just calls valueOf, so both lookups give the same
 * constant, or null for an unknown number.
 */
package com.dorvira.mobile.premium.protobuf;

import com.google.b.q;
import com.google.b.r;

public enum PremiumPacketMessage$HeadType implements q {
    ACTIVATED_TYPE(0, 1),
    LICENSE_KEY_REGISTRATION(1, 2),
    PURCHASE(2, 3),
    SHAREWARE_ACTIVATION(3, 4),
    ACTIVATED_INFORMATION(4, 5),
    PRODUCT_INFORMATION_PER_MARKET(5, 6),
    SAFECARE_PURCHASE(6, 7),
    SAFECARE_PURCHASE_HISTORY(7, 8);

    public static final int ACTIVATED_INFORMATION_VALUE = 5;
    public static final int ACTIVATED_TYPE_VALUE = 1;
    public static final int LICENSE_KEY_REGISTRATION_VALUE = 2;
    public static final int PRODUCT_INFORMATION_PER_MARKET_VALUE = 6;
    public static final int PURCHASE_VALUE = 3;
    public static final int SAFECARE_PURCHASE_HISTORY_VALUE = 8;
    public static final int SAFECARE_PURCHASE_VALUE = 7;
    public static final int SHAREWARE_ACTIVATION_VALUE = 4;
    /**
     * Wire number from the second constructor argument, which matches the constant's _VALUE field
     * above.
     */
    private final int value;
    private static r<PremiumPacketMessage$HeadType> internalValueMap
            = new r<PremiumPacketMessage$HeadType>()
    {
        public final PremiumPacketMessage$HeadType findValueByNumber(int number)
        {
            return PremiumPacketMessage$HeadType.valueOf(number);
        }
    };

    public final int getNumber()
    {
        return this.value;
    }

    /**
     * Maps a wire number to its constant; for example 5 gives ACTIVATED_INFORMATION. This int
     * overload is separate from the enum's built-in valueOf(String).
     */
    public static PremiumPacketMessage$HeadType valueOf(int value)
    {
        switch (value)
        {
        case 1:
            return ACTIVATED_TYPE;
        case 2:
            return LICENSE_KEY_REGISTRATION;
        case 3:
            return PURCHASE;
        case 4:
            return SHAREWARE_ACTIVATION;
        case 5:
            return ACTIVATED_INFORMATION;
        case 6:
            return PRODUCT_INFORMATION_PER_MARKET;
        case 7:
            return SAFECARE_PURCHASE;
        case 8:
            return SAFECARE_PURCHASE_HISTORY;
        default:
            // Any number outside 1 to 8, such as 0, 9 or a negative value, yields null rather than
            // an exception, so callers must check the result.
            return null;
        }
    }

    public static r<PremiumPacketMessage$HeadType> internalGetValueMap()
    {
        return internalValueMap;
    }

    private PremiumPacketMessage$HeadType(int index, int value)
    {
        this.value = value;
    }
}
