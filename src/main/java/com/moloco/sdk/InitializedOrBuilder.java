package com.moloco.sdk;

public interface InitializedOrBuilder extends o90.u0 {
    @Override // o90.u0
    o90.t0_2 getDefaultInstanceForType();

    /**
     * Value of the initialized field, unrelated to the isInitialized completeness check.
     */
    boolean getInitialized();

    boolean hasInitialized();

    @Override // o90.u0
    boolean isInitialized();
}
