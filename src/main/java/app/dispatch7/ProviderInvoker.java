/*
 * A Function0 that returns Ld.a applied to the stored target for index 0, and Ld.b for any other
 * index, including negative or large values.
 */
package app.dispatch7;

import com.inmobi.media.Ld;

import kotlin.jvm.functions.Function0;

public final class ProviderInvoker implements Function0 {
    public final int _switch;
    public final Ld target;

    public ProviderInvoker(Ld target, int index) {
        this._switch = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch(_switch) {
            case 0:
                return Ld.a(target);
        }
        return Ld.b(target);
    }
}
