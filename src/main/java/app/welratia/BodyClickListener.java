/*
 * Forwards a click on the body area to onBodyClicked of the WifiStatusItem given at construction.
 */
package app.welratia;

import android.view.View;

public final class BodyClickListener implements View.OnClickListener {

    public final WifiStatusItem target;

    public BodyClickListener(WifiStatusItem target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onBodyClicked();
    }
}
