/*
 * A Runnable that passes a stored target, view, timestamp, flag and info to one of two L0.a
 * overloads. The index picks the overload and also fixes how the view field is cast.
 */
package app.dispatch7;

import android.app.Activity;
import android.view.KeyEvent;

import com.inmobi.media.L0;
import com.inmobi.media.Zh;
import com.inmobi.media.pi_2;

public final class ActivityKeyRunnable implements Runnable {
    public final int _switch;
    public final L0 target;
    public final KeyEvent.Callback view;
    public final long timestamp;
    public final boolean flag;
    public final Zh info;

    public ActivityKeyRunnable(L0 target, KeyEvent.Callback view, long timestamp, boolean flag, Zh info, int index) {
        this._switch = index;
        this.target = target;
        this.view = view;
        this.timestamp = timestamp;
        this.flag = flag;
        this.info = info;
    }

    @Override
    public final void run() {
        switch(_switch) {
            case 0:
                boolean currentFlag = this.flag;
                Zh currentInfo = this.info;
                // Index 0 casts the view to Activity, so it must have been built with an Activity
                // or the cast throws ClassCastException at run time.
                L0.a(target, (Activity)view, timestamp, currentFlag, currentInfo);
                return;
        }
        // Every other index casts the same field to pi_2 instead, and fails the same way if the
        // stored view is not of that type.
        L0.a(target, (pi_2)view, timestamp, this.flag, this.info);
    }
}
