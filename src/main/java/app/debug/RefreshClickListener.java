/*
 * Click listener that rebuilds the TestUpdateFragment's items and then reinitializes
 * ConfigurePolicy with the fragment's context.
 */
package app.debug;

import com.dorvira.alyac.user_interface.pages.sub_pages.test.TestUpdateFragment;
import android.view.View;

import app.core2.ConfigurePolicy;

public final class RefreshClickListener implements View.OnClickListener {
    public final TestUpdateFragment screen;

    public RefreshClickListener(TestUpdateFragment settingsScreen) {
        this.screen = settingsScreen;
    }

    public final void onClick(View view) {
        TestUpdateFragment settingsScreen = this.screen;
        // The new items are stored before the adapter receives them, so the field and the adapter
        // hold the same list. The button text is refreshed afterwards.
        settingsScreen.items = settingsScreen.createItems();
        settingsScreen.adapter.updateDataSet(settingsScreen.items, false);
        settingsScreen.updateSetUpdateButtonText();
        ConfigurePolicy.INSTANCE.initialize(settingsScreen.getContext());
    }
}
