/*
 * Zero-argument supplier that, when invoked, asks IlrdLazyDataProvider for its primary value if
 * kind is 0, and for its secondary value for every other kind.
 */
package com.moloco.sdk.internal.ilrd.provider;

import kotlin.jvm.functions.Function0;

public final class IlrdLazySupplier implements Function0 {
    public final IlrdLazyDataProvider provider;
    public final int kind;

    public IlrdLazySupplier(IlrdLazyDataProvider provider, int kind) {
        this.kind = kind;

        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                return IlrdLazyDataProvider.createPrimaryValue(this.provider);
            default:
                return IlrdLazyDataProvider.createSecondaryValue(this.provider);
        }
    }
}
