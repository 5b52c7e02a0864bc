/*
 * Lists the three activation outcomes and maps each to its wire number in both directions.
 */
package com.dorvira.mobile.premium.protobuf;

import com.google.b.q;
import com.google.b.r;

public enum SharewareActivationMessage$SharewareActivationResponse$SharewareActivationResult implements q {
    FAILED(0, 0),
    SUCCESS(1, 1),
    EXPIRED(2, 2);
    
    public static final int EXPIRED_VALUE = 2;
    public static final int FAILED_VALUE = 0;
    public static final int SUCCESS_VALUE = 1;
    /**
     * Shared lookup object handed out by internalGetValueMap; it forwards every query to valueOf.
     */
    private static r<SharewareActivationMessage$SharewareActivationResponse$SharewareActivationResult> internalValueMap = new SharewareActivationMessage$SharewareActivationResponse$SharewareActivationResult$1();
    private final int value;

    /**
     * The index argument is discarded and only the wire number is kept; for every constant here
     * the two are equal anyway.
     */
    private SharewareActivationMessage$SharewareActivationResponse$SharewareActivationResult(int index, int value) {
        this.value = value;
    }

    /**
     * Maps a wire number to its constant, e.g. 2 gives EXPIRED; any other number, such as 3 or -1,
     * gives null, so callers must handle an unknown result.
     */
    public static SharewareActivationMessage$SharewareActivationResponse$SharewareActivationResult valueOf(int value) {
        switch (value) {
            case 0:
                return FAILED;
            case 1:
                return SUCCESS;
            case 2:
                return EXPIRED;
            default:
                return null;
        }
    }

    public static r<SharewareActivationMessage$SharewareActivationResponse$SharewareActivationResult> internalGetValueMap() {
        return internalValueMap;
    }

    public final int getNumber() {
        return this.value;
    }
}
