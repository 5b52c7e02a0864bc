/*
 * A Function1 that passes its argument with the stored handler to an sh_2.a overload. Index 0
 * casts the argument to fh_2 and any other index casts it to nh_2, so an argument of the wrong
 * type throws ClassCastException.
 */
package app.dispatch7;

import com.inmobi.media.fh_2;
import com.inmobi.media.nh_2;
import com.inmobi.media.sh_2;

import kotlin.jvm.functions.Function1;

public final class ResultHandler implements Function1 {
    public final int _switch;
    public final sh_2 handler;

    public ResultHandler(sh_2 handler, int index) {
        this._switch = index;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object value) {
        switch (_switch) {
            case 0:
                return sh_2.a(handler, (fh_2) value);
        }
        return sh_2.a(handler, (nh_2) value);
    }
}
