/*
 * Produces a value on demand from a pi_2 target as a Function0: invoke() returns the result of
 * pi_2.c for type 0 and of pi_2.b for any other type.
 */
package app.dispatch7;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.pi_2;

public final class ValueSupplier implements Function0 {
    public final int type;
    public final pi_2 target;

    public ValueSupplier(int n, pi_2 pi_22) {
        this.type = n;
        this.target = pi_22;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            default: {
                return pi_2.b((pi_2)this.target);
            }
            case 0:
        }
        return pi_2.c((pi_2)this.target);
    }
}
