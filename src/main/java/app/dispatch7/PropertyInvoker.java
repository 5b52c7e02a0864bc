/*
 * A Function0 that returns the result of one of fifteen static cm_2 methods, each given the stored
 * target. The method is picked by the index set at construction.
 */
package app.dispatch7;

import com.inmobi.media.cm_2;

import kotlin.jvm.functions.Function0;

public final class PropertyInvoker implements Function0 {
    public final int _switch;
    public final cm_2 target;

    public PropertyInvoker(cm_2 target, int index) {
        this._switch = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 13 map to e, b, j, n, c, k, o, l, m, i, a, f, d and g in that order. Any
        // other value, such as 14 or -1, calls h.
        switch(_switch) {
            case 0:
                return cm_2.e(target);
            case 1:
                return cm_2.b(target);
            case 2:
                return cm_2.j(target);
            case 3:
                return cm_2.n(target);
            case 4:
                return cm_2.c(target);
            case 5:
                return cm_2.k(target);
            case 6:
                return cm_2.o(target);
            case 7:
                return cm_2.l(target);
            case 8:
                return cm_2.m(target);
            case 9:
                return cm_2.i(target);
            case 10:
                return cm_2.a(target);
            case 11:
                return cm_2.f(target);
            case 12:
                return cm_2.d(target);
            case 13:
                return cm_2.g(target);
        }
        return cm_2.h(target);
    }
}
