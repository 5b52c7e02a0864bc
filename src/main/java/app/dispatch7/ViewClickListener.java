/*
 * A View.OnClickListener that passes the stored target and the clicked view to ie_2.a for index 0,
 * or to ie_2.b for any other index.
 */
package app.dispatch7;

import android.view.View;

import com.inmobi.media.ie_2;

public final class ViewClickListener implements View.OnClickListener {
    public final int _switch;
    public final ie_2 target;

    public ViewClickListener(ie_2 target, int index) {
        this._switch = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch(_switch) {
            case 0:
                ie_2.a(target, view);
                return;
        }
        ie_2.b(target, view);
    }
}
