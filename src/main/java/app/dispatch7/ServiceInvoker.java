/*
 * A Function0 that returns one of five static Tc methods applied to the target. Index 0 calls c, 1
 * calls e, 2 calls b and 3 calls a. Any other value calls d.
 */
package app.dispatch7;

import com.inmobi.media.Tc;

import kotlin.jvm.functions.Function0;

public final class ServiceInvoker implements Function0 {
    public final int _switch;
    public final Tc target;

    public ServiceInvoker(Tc target, int index) {
        this._switch = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch(_switch) {
            case 0:
                return Tc.c(target);
            case 1:
                return Tc.e(target);
            case 2:
                return Tc.b(target);
            case 3:
                return Tc.a(target);
        }
        return Tc.d(target);
    }
}
