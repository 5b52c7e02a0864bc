/*
 * A Function0 that passes the Uc target to a static a method on one of four classes and returns
 * the result. Index 0 uses Gc, 1 uses R5 and 2 uses c3. Any other index uses sj_2.
 */
package app.dispatch7;

import com.inmobi.media.Gc;
import com.inmobi.media.R5;
import com.inmobi.media.Uc;
import com.inmobi.media.c3;
import com.inmobi.media.sj_2;

import kotlin.jvm.functions.Function0;

public final class ComponentFactoryInvoker implements Function0 {
    public final int _switch;
    public final Uc target;

    public ComponentFactoryInvoker(Uc target, int index) {
        this._switch = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch(_switch) {
            case 0:
                return Gc.a(target);
            case 1:
                return R5.a(target);
            case 2:
                return c3.a(target);
        }
        return sj_2.a(target);
    }
}
