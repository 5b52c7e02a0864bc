/*
 * A Kotlin Function1 that casts its argument to Boolean and forwards it with the target to Me.a
 * for index 0, or to Me.b for any other index. It returns that method's result.
 */
package app.dispatch7;

import com.inmobi.media.Me;

import kotlin.jvm.functions.Function1;

public final class BooleanHandler implements Function1 {
    public final int _switch;
    public final Me target;

    public BooleanHandler(Me target, int index) {
        this._switch = index;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch(_switch) {
            case 0:
                return Me.a(target, (Boolean) value);
        }
        return Me.b(target, (Boolean) value);
    }
}
