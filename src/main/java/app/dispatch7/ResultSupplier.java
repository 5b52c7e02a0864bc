/*
 * Function0 whose invoke returns U.c of the stored U when kind is 0, and U.b for every other kind.
 */
package app.dispatch7;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.U;

public final class ResultSupplier implements Function0 {
    public final int kind;
    public final U source;

    public ResultSupplier(U u, int i) {
        this.kind = i;
        this.source = u;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return U.c(this.source);
            default:
                return U.b(this.source);
        }
    }
}
