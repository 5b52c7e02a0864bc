/*
 * A View.OnClickListener that passes the stored Function1 and the clicked view to one of eight
 * static methods on dh_2, chosen by the index fixed at construction.
 */
package app.dispatch7;

import android.view.View;

import com.inmobi.media.dh_2;

import kotlin.jvm.functions.Function1;

public final class ClickDispatcher implements View.OnClickListener {
    public final int _switch;
    public final Function1 callback;

    public ClickDispatcher(Function1 callback, int index) {
        this._switch = index;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0 to 6 map in order to a through g. Any other value, including negative ones,
        // reaches h, so an out-of-range index still dispatches rather than failing.
        switch(_switch) {
            case 0:
                dh_2.a(callback, view);
                return;
            case 1:
                dh_2.b(callback, view);
                return;
            case 2:
                dh_2.c(callback, view);
                return;
            case 3:
                dh_2.d(callback, view);
                return;
            case 4:
                dh_2.e(callback, view);
                return;
            case 5:
                dh_2.f(callback, view);
                return;
            case 6:
                dh_2.g(callback, view);
                return;
        }
        dh_2.h(callback, view);
    }
}
