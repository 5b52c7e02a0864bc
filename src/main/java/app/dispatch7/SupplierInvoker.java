/*
 * A Function0 that returns Mc.b of the stored target for index 0, and Mc.a of it for every other
 * index value.
 */
package app.dispatch7;

import com.inmobi.media.Mc;

import kotlin.jvm.functions.Function0;

public final class SupplierInvoker implements Function0 {
    public final int _switch;
    public final Mc target;

    public SupplierInvoker(Mc target, int index) {
        this._switch = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch(_switch) {
            case 0:
                return Mc.b(target);
        }
        return Mc.a(target);
    }
}
