/*
 * A Function0 that returns one of eight static Ce methods applied to the stored target, picked by
 * the index set at construction.
 */
package app.dispatch7;

import com.inmobi.media.Ce;

import kotlin.jvm.functions.Function0;

public final class TargetInvoker implements Function0 {
    public final int _switch;
    public final Ce target;

    public TargetInvoker(Ce target, int index) {
        this._switch = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 6 call g, c, e, h, b, a and f in that order. Any other index calls d.
        switch (_switch) {
            case 0:
                return Ce.g(target);
            case 1:
                return Ce.c(target);
            case 2:
                return Ce.e(target);
            case 3:
                return Ce.h(target);
            case 4:
                return Ce.b(target);
            case 5:
                return Ce.a(target);
            case 6:
                return Ce.f(target);
        }
        return Ce.d(target);
    }
}
