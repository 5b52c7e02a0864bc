/*
 * Forwards clicks on a button to the disable handler of the owning status view.
 */
package app.welratia;

import android.view.View;

public final class DisableClickListener implements View.OnClickListener {
    public final WifiStatusView owner;

    public DisableClickListener(WifiStatusView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.onClickDisableButton();
    }
}
