/*
 * Supplies the layout resource for the ongoing shortcut notification's custom view.
 */
package notification.shortcut;

import com.dorvira.alyac.R;

import notification.LayoutProvider;

public final class OngoingShortcutLayout implements LayoutProvider {
    @Override
    public int getLayoutResourceId() {
        return R.layout.aa_ongoing_shortcut_layout;
    }
}
