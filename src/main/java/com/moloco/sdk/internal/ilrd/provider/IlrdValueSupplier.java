/*
 * Zero-argument supplier over IlrdDataProvider: kind 0 yields the provider's primary value and any
 * other kind the secondary value, requested again on each invoke.
 */
package com.moloco.sdk.internal.ilrd.provider;

import kotlin.jvm.functions.Function0;

public final class IlrdValueSupplier implements Function0 {
    public final int kind;
    public final IlrdDataProvider provider;

    public IlrdValueSupplier(IlrdDataProvider provider, int kind) {
        this.kind = kind;

        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                return IlrdDataProvider.createPrimaryValue(this.provider);
            default:
                return IlrdDataProvider.createSecondaryValue(this.provider);
        }
    }
}
