/*
 * A Function1 that casts its argument to InMobiNative and passes it with the Pc target to one of
 * eight static Pc methods, returning that method's result.
 */
package app.dispatch7;

import com.inmobi.ads.InMobiNative;
import com.inmobi.media.Pc;

import kotlin.jvm.functions.Function1;

public final class NativeAdInvoker implements Function1 {
    public final int _switch;
    public final Pc target;

    public NativeAdInvoker(Pc target, int index) {
        this._switch = index;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        // The index-to-method order is not alphabetical: 0 is c, 1 is h, 2 is b, 3 is f, 4 is e, 5
        // is d and 6 is a. Any other value reaches g.
        switch(_switch) {
            case 0:
                return Pc.c(target, (InMobiNative) value);
            case 1:
                return Pc.h(target, (InMobiNative) value);
            case 2:
                return Pc.b(target, (InMobiNative) value);
            case 3:
                return Pc.f(target, (InMobiNative) value);
            case 4:
                return Pc.e(target, (InMobiNative) value);
            case 5:
                return Pc.d(target, (InMobiNative) value);
            case 6:
                return Pc.a(target, (InMobiNative) value);
        }
        return Pc.g(target, (InMobiNative) value);
    }
}
