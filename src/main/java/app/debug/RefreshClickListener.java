package app.debug;

import android.view.View;

import app.core2.ConfigurePolicy;

/**
 * Rebuilds the settings list, redraws it, and then reinitializes ConfigurePolicy.
 */
public final class RefreshClickListener implements View.OnClickListener {
    public final SettingsScreen screen;

    public RefreshClickListener(SettingsScreen settingsScreen) {
        this.screen = settingsScreen;
    }

    public final void onClick(View view) {
        SettingsScreen settingsScreen = this.screen;
        // The field is assigned before the adapter update, so the screen and the adapter hold the
        // same list.
        settingsScreen.items = settingsScreen.buildItems();
        settingsScreen.adapter.updateDataSet(settingsScreen.items, false);
        settingsScreen.updateViews();
        // Runs after the views are updated and uses the screen's context.
        ConfigurePolicy.INSTANCE.initialize(settingsScreen.getContext());
    }
}
