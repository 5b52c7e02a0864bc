/*
 * Lists four purchase outcome codes numbered 0 to 3, with a number-to-constant lookup and a static
 * map object whose findValueByNumber calls back into valueOf.
 */
package com.dorvira.mobile.premium.protobuf;

import com.google.b.q;
import com.google.b.r;

public enum PurchaseMessage$PurchaseResponse$PurchaseResult
implements q {
    /**
     * Both constructor arguments match here, so each constant's number equals its ordinal; only
     * the second is stored and returned by getNumber.
     */
    SUCESS(0, 0), PARAMETER_ERROR(1, 1), UNKNOW_ERROR(2, 2), OVERLAPPING_BILLING(3, 3);

    private static r<PurchaseMessage$PurchaseResponse$PurchaseResult> internalValueMap;
    public static final int OVERLAPPING_BILLING_VALUE = 3;
    public static final int PARAMETER_ERROR_VALUE = 1;
    public static final int SUCESS_VALUE = 0;
    public static final int UNKNOW_ERROR_VALUE = 2;
    private final int value;

    static {
        internalValueMap = new PurchaseMessage$PurchaseResponse$PurchaseResult$1();
    }

    private PurchaseMessage$PurchaseResponse$PurchaseResult(int index, int value) {
        this.value = value;
    }

    public static r<PurchaseMessage$PurchaseResponse$PurchaseResult> internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Numbers 0 to 3 map to constants, with case 3 leaving the switch to reach the final return.
     * Any other number, such as -1 or 4, hits default and returns null.
     */
    public static PurchaseMessage$PurchaseResponse$PurchaseResult valueOf(int n) {
        switch (n) {
            default: {
                return null;
            }
            case 0: {
                return SUCESS;
            }
            case 1: {
                return PARAMETER_ERROR;
            }
            case 2: {
                return UNKNOW_ERROR;
            }
            case 3:
        }
        return OVERLAPPING_BILLING;
    }

    @Override
    public int getNumber() {
        return this.value;
    }
}
