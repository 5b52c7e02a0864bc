/*
 * A Runnable that forwards its four stored objects, unchanged and in the same order, to wi_2.a for
 * index 0 or to wi_2.b for any other index. The fields are final and set only in the constructor,
 * so every run of one instance passes the same arguments.
 */
package app.dispatch7;

import com.inmobi.media.Bo;
import com.inmobi.media.Qi;
import com.inmobi.media.pi_2;
import com.inmobi.media.wi_2;
import com.inmobi.media.xi_2;

public final class CallbackRunner implements Runnable {
    public final int _switch;
    public final Bo target;
    public final Qi source;
    public final xi_2 info;
    public final pi_2 listener;

    public CallbackRunner(Bo target, Qi source, xi_2 info, pi_2 listener, int index) {
        this._switch = index;
        this.target = target;
        this.source = source;
        this.info = info;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch(_switch) {
            case 0:
                xi_2 currentInfo = this.info;
                pi_2 currentListener = this.listener;
                wi_2.a(target, source, currentInfo, currentListener);
                return;
        }
        xi_2 currentInfo = this.info;
        pi_2 currentListener = this.listener;
        wi_2.b(target, source, currentInfo, currentListener);
    }
}
