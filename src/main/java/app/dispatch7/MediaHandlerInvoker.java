/*
 * A Function1 that forwards its target and argument to h1.a for index 0 or to j1.a for index 1,
 * both casting the argument to W. Any other index casts the argument to e6_2 and calls l1.a, so
 * callers must pass an argument of the type their index expects.
 */
package app.dispatch7;

import com.inmobi.media.W;
import com.inmobi.media.e6_2;
import com.inmobi.media.h1;
import com.inmobi.media.j1;
import com.inmobi.media.l1;

import kotlin.jvm.functions.Function1;

public final class MediaHandlerInvoker implements Function1 {
    public final int _switch;
    public final l1 target;

    public MediaHandlerInvoker(l1 target, int index) {
        this._switch = index;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch(_switch) {
            case 0:
                return h1.a(target, (W) value);
            case 1:
                return j1.a(target, (W) value);
        }
        return l1.a(target, (e6_2) value);
    }
}
