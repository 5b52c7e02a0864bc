/*
 * Click handler that flips the quick bar's flash switch to the opposite of its current checked
 * state, so each click changes the state once.
 */
package app.welratia;

import android.view.View;

public final class SwitchToggleClickListener implements View.OnClickListener {
    public final QuickBarCard owner;

    public SwitchToggleClickListener(QuickBarCard quickbarCard) {
        this.owner = quickbarCard;
    }

    @Override
    public final void onClick(View view) {
        QuickBarCard quickBar = this.owner;
        quickBar.flashSwitch.setChecked(!quickBar.flashSwitch.isChecked());
    }
}
