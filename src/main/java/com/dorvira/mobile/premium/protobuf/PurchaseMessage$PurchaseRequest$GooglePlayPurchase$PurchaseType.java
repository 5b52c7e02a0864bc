/*
 * Defines three purchase-type constants carrying wire numbers 1, 2 and 3. It also offers a
 * number-to-constant lookup and a static map object whose findValueByNumber calls back into
 * valueOf.
 */
package com.dorvira.mobile.premium.protobuf;

import com.google.b.q;
import com.google.b.r;

public enum PurchaseMessage$PurchaseRequest$GooglePlayPurchase$PurchaseType
implements q {
    /**
     * Only the second constructor argument is stored and returned by getNumber, so
     * ONE_YEAR_PURCHASE has ordinal 0 but number 1.
     */
    ONE_YEAR_PURCHASE(0, 1), REGULAR_PURCHASE_PER_MONTH(1, 2), REGULAR_PURCHASE_PER_YEAR(2, 3);

    private static r<PurchaseMessage$PurchaseRequest$GooglePlayPurchase$PurchaseType> internalValueMap;
    public static final int ONE_YEAR_PURCHASE_VALUE = 1;
    public static final int REGULAR_PURCHASE_PER_MONTH_VALUE = 2;
    public static final int REGULAR_PURCHASE_PER_YEAR_VALUE = 3;
    private final int value;

    private PurchaseMessage$PurchaseRequest$GooglePlayPurchase$PurchaseType(int index, int value) {
        this.value = value;
    }

    public static r<PurchaseMessage$PurchaseRequest$GooglePlayPurchase$PurchaseType> internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Numbers 1 to 3 map to constants; case 3 falls out of the switch to the final return. For
     * example, valueOf(3) gives REGULAR_PURCHASE_PER_YEAR, while valueOf(0) or valueOf(4) hits
     * default and gives null.
     */
    public static PurchaseMessage$PurchaseRequest$GooglePlayPurchase$PurchaseType valueOf(int n) {
        switch (n) {
            default: {
                return null;
            }
            case 1: {
                return ONE_YEAR_PURCHASE;
            }
            case 2: {
                return REGULAR_PURCHASE_PER_MONTH;
            }
            case 3:
        }
        return REGULAR_PURCHASE_PER_YEAR;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }

    static {
        internalValueMap = new PurchaseMessage$PurchaseRequest$GooglePlayPurchase$PurchaseType$1();
    }
}
