/*
 * Stateless touch listener whose index picks the handler. Indexes 0, 1 and 4, and any index above
 * 4, pass the view and event to static library handlers and return their answer. Indexes 2 and 3
 * consume every touch by returning true without acting on it.
 */
package app.callbacks2;

import android.view.MotionEvent;
import android.view.View;

import app.storage3.StorageInfoFragment;

import com.applovin.impl.c2_2;
import com.inmobi.media.Ec;
import com.inmobi.media.Wh;

public final class TouchDispatcher implements View.OnTouchListener {

    public final int caseIndex;

    public TouchDispatcher(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.caseIndex) {
            case 0:
                return c2_2.G(view, event);
            case 1:
                return com.applovin.impl.adview.b_2.c(view, event);
            case 2:
                StorageInfoFragment.Companion companion = StorageInfoFragment.Companion;
                return true;
            case 3:
                return true;
            case 4:
                return Ec.a(view, event);
            default:
                return Wh.a(view, event);
        }
    }
}
