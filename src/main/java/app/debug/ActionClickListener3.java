/*
 * Click handler that runs the callback held by a settings action, fetched through the static
 * getCallback accessor on every click.
 */
package app.debug;

import android.view.View;

public final class ActionClickListener3 implements View.OnClickListener {
    public final SettingsScreen.SettingsAction holder;

    public ActionClickListener3(SettingsScreen.SettingsAction holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        SettingsScreen.SettingsAction.getCallback(holder).doAction();
    }
}
