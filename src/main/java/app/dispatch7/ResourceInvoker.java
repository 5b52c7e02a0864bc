/*
 * A Function0 that returns ko_2.a of the stored target for index 0, and ko_2.b of it for any other
 * index.
 */
package app.dispatch7;

import com.inmobi.media.ko_2;

import kotlin.jvm.functions.Function0;

public final class ResourceInvoker implements Function0 {
    public final int _switch;
    public final ko_2 target;

    public ResourceInvoker(ko_2 target, int index) {
        this._switch = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch(_switch) {
            case 0:
                return ko_2.a(target);
        }
        return ko_2.b(target);
    }
}
