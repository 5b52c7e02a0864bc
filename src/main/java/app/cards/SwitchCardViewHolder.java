/*
 * Adds a switch to the suggestion card. Clicks on the switch run the inherited card button
 * handling, and each bind passes the item and the hide-when-selected flag to a
 * SwitchItemViewHolder.
 */
package app.cards;

import android.view.View;

import com.dorvira.alyac.R;

import app.actions.SuggestionItem;
import app.ui.cards.SwitchItemViewHolder;

public class SwitchCardViewHolder extends SuggestCardViewHolder {
    public final SwitchItemViewHolder switchBinder;

    public final boolean hideSwitchWhenSelected;

    public SwitchCardViewHolder(View view, boolean hideSwitchWhenSelected) {
        super(view);

        view.findViewById(R.id.switch_button).setOnClickListener(new SwitchClickListener(this));

        switchBinder = new SwitchItemViewHolder(this, view);
        this.hideSwitchWhenSelected = hideSwitchWhenSelected;
    }

    @Override
    public void onBind(SuggestionItem item) {
        super.onBind(item);

        switchBinder.bindSwitch(item);
        // The flag is reapplied on every bind, after the switch is bound to the item.
        switchBinder.setHideSwitchWhenSelected(hideSwitchWhenSelected);
    }

    public void onSwitchClicked() {
        // This resolves to SuggestCardViewHolder.onButtonClicked, so the switch obeys the same UI
        // state flags as the bottom button.
        super.onButtonClicked();
    }
}
