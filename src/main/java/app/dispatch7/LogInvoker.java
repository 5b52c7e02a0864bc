/*
 * A Function0 that, for index 0, returns ja_2.a called with the target and the fixed string
 * "IncompleteLogFinalizer". For any other index it returns the one-argument ja_2.a.
 */
package app.dispatch7;

import com.inmobi.media.ja_2;

import kotlin.jvm.functions.Function0;

public final class LogInvoker implements Function0 {
    public final int _switch;
    public final ja_2 target;

    public LogInvoker(ja_2 target, int index) {
        this._switch = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch(_switch) {
            case 0:
                return ja_2.a(target, "IncompleteLogFinalizer");
        }
        return ja_2.a(target);
    }
}
