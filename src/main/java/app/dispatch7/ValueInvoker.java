/*
 * A Function0 that returns the result of one of nineteen static xj_2 methods, each called with the
 * stored target and chosen by the constructor's index.
 */
package app.dispatch7;

import com.inmobi.media.xj_2;

import kotlin.jvm.functions.Function0;

public final class ValueInvoker implements Function0 {
    public final int _switch;
    public final xj_2 target;

    public ValueInvoker(xj_2 target, int index) {
        this._switch = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 and 1 call a and b. Indexes 2 to 9 call l through s in order, and 10 to 17
        // call c through j in order. Any other index, such as 18, calls k. For example, index 12
        // reaches e.
        switch(_switch) {
            case 0:
                return xj_2.a(target);
            case 1:
                return xj_2.b(target);
            case 2:
                return xj_2.l(target);
            case 3:
                return xj_2.m(target);
            case 4:
                return xj_2.n(target);
            case 5:
                return xj_2.o(target);
            case 6:
                return xj_2.p(target);
            case 7:
                return xj_2.q(target);
            case 8:
                return xj_2.r(target);
            case 9:
                return xj_2.s(target);
            case 10:
                return xj_2.c(target);
            case 11:
                return xj_2.d(target);
            case 12:
                return xj_2.e(target);
            case 13:
                return xj_2.f(target);
            case 14:
                return xj_2.g(target);
            case 15:
                return xj_2.h(target);
            case 16:
                return xj_2.i(target);
            case 17:
                return xj_2.j(target);
        }
        return xj_2.k(target);
    }
}
