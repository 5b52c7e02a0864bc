/*
 * Deferred value source: invoke applies one of three static l1 methods to the stored l1 instance
 * and returns the result.
 */
package app.dispatch7;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.l1;

public final class L1ValueSupplier implements Function0 {
    public final int kind;
    public final l1 mediaSource;

    public L1ValueSupplier(l1 l1Var, int i) {
        this.kind = i;
        this.mediaSource = l1Var;
    }

    @Override
    public final Object invoke() {
        // Kinds 2 and up, and negatives, all reach l1.e.
        switch (this.kind) {
            case 0:
                return l1.a(this.mediaSource);
            case 1:
                return l1.d(this.mediaSource);
            default:
                return l1.e(this.mediaSource);
        }
    }
}
