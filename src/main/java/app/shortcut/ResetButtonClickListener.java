/*
 * Forwards each click on the reset button to the TabSettingManager it was built with, which then
 * requests a confirmation dialog.
 */
package app.shortcut;

import android.view.View;

public final class ResetButtonClickListener implements View.OnClickListener {

    public final TabSettingManager manager;

    public ResetButtonClickListener(TabSettingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        manager.onResetButtonClicked();
    }
}
