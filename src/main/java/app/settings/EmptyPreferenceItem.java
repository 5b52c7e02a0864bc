/*
 * A placeholder list entry that renders as spacing and ignores events and taps.
 */
package app.settings;

import androidx.annotation.NonNull;

import com.dorvira.alyac.event.Event;

import app.actions.ItemProvider;
import app.actions.SuggestionItem;

//카드와 카드간의 여백을 위한 item
class EmptyPreferenceItem extends SuggestionItem {

    public EmptyPreferenceItem() {
    }

    @Override
    public final boolean isSpecialItem() {
        return false;
    }

    @Override
    public void onEvent(@NonNull Event event) {
    }

    /**
     * No-op, so touching the spacer has no effect.
     */
    @Override
    public final void doStartAction(@NonNull Event event) {
    }

    @NonNull
    @Override
    public ItemProvider getItemType() {
        return ActionRegistry.EmptyMarginPreference;
    }
}
