package com.moloco.sdk;

public final class CheckedEnumVerifier implements o90.x {
    public static final CheckedEnumVerifier INSTANCE = new CheckedEnumVerifier();

    /**
     * A number counts as in range only when CheckedEnum.forNumber gives non-null.
     */
    @Override // o90.x
    public boolean isInRange(int number) {
        return CheckedEnum.forNumber(number) != null;
    }
}
