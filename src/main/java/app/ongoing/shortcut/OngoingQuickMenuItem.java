/*
 * Ongoing shortcut variant using one fixed bottom text color resource, enabled or not.
 */
package app.ongoing.shortcut;

import com.dorvira.alyac.R;

public final class OngoingQuickMenuItem extends OngoingShortcutProvider {
    @Override
    public int getBottomStringColorRes(boolean enabled) {
        return R.color.ongoing_shortcut_preference_text_color;
    }
}
