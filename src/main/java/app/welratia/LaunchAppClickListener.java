/*
 * Launches the package of the owning app management card when tapped, reading the name from the
 * card's latest bind at click time.
 */
package app.welratia;

import android.view.View;

import appmanager.AppManager;

public final class LaunchAppClickListener implements View.OnClickListener {
    public final AppManagementViewHolder owner;

    public LaunchAppClickListener(AppManagementViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AppManager.INSTANCE.launchApp(v.getContext(), this.owner.packageName);
    }
}
