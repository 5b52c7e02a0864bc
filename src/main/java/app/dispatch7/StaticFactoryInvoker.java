/*
 * A Function0 that holds only an index and, when invoked, returns the result of one of thirty
 * argument-free static methods spread over nineteen classes. No target is stored, so every
 * instance with the same index returns whatever that static method returns at call time. The index
 * is the only state, and it is final.
 */
package app.dispatch7;

import com.inmobi.media.Gb;
import com.inmobi.media.Gi;
import com.inmobi.media.Hc;
import com.inmobi.media.L2;
import com.inmobi.media.O4;
import com.inmobi.media.Pe;
import com.inmobi.media.Tc;
import com.inmobi.media.To;
import com.inmobi.media.Vo;
import com.inmobi.media.W9;
import com.inmobi.media.Xg;
import com.inmobi.media.Xi;
import com.inmobi.media.e_2;
import com.inmobi.media.eh_2;
import com.inmobi.media.ej_2;
import com.inmobi.media.fk_2;
import com.inmobi.media.n4_2;
import com.inmobi.media.nk_2;
import com.inmobi.media.o9_2;

import kotlin.jvm.functions.Function0;

public final class StaticFactoryInvoker implements Function0 {
    public final int _switch;

    /**
     * Any index from 0 to 28 selects a numbered case. Every other value, including 29 and
     * negatives, falls through to o9_2.a.
     */
    public StaticFactoryInvoker(int index) {
        this._switch = index;
    }

    @Override
    public final Object invoke() {
        switch(_switch) {
            case 0:
                return Gb.a();
            case 1:
                return Gi.a();
            case 2:
                return Hc.d();
            case 3:
                return Hc.b();
            case 4:
                return L2.b();
            case 5:
                return O4.b();
            case 6:
                // Indexes 6 to 14 all call Pe, in the order a, e, d, i, b, c, f, g, h, so the
                // index cannot be worked out from the method letter.
                return Pe.a();
            case 7:
                return Pe.e();
            case 8:
                return Pe.d();
            case 9:
                return Pe.i();
            case 10:
                return Pe.b();
            case 11:
                return Pe.c();
            case 12:
                return Pe.f();
            case 13:
                return Pe.g();
            case 14:
                return Pe.h();
            case 15:
                // This Tc.a takes no arguments, unlike the one-argument Tc.a that ServiceInvoker
                // calls with a stored target.
                return Tc.a();
            case 16:
                return To.a();
            case 17:
                return Vo.a();
            case 18:
                return W9.b();
            case 19:
                return Xg.a();
            case 20:
                return Xg.f();
            case 21:
                return Xi.a();
            case 22:
                return e_2.a();
            case 23:
                return eh_2.c();
            case 24:
                return ej_2.a();
            case 25:
                return ej_2.b();
            case 26:
                return fk_2.a();
            case 27:
                return n4_2.a();
            case 28:
                return nk_2.c();
        }
        return o9_2.a();
    }
}
