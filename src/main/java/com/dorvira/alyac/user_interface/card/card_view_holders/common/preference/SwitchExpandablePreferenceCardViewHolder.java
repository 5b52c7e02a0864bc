/*
 * Adds a switch to the expandable card. The helper is created after the parent constructors have
 * bound the views. Each bind runs the expandable binding first, then bindSwitch. A click on the
 * body or the switch goes to onButtonClicked.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.common.preference;

import android.view.View;

import butterknife.OnClick;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.card.card_view_holders.common.SwitchBindingHelper;

import app.actions.SuggestionItem;
public class SwitchExpandablePreferenceCardViewHolder extends ExpandablePreferenceCardViewHolder {

    public final SwitchBindingHelper switchHelper;

    public SwitchExpandablePreferenceCardViewHolder(View itemView, ExpandDirection direction) {
        super(itemView, direction);

        this.switchHelper = new SwitchBindingHelper(this, itemView);
    }

    @Override
    public void onBind(SuggestionItem item) {
        super.onBind(item);
        // This runs even when the parent returned early for a type that has no custom view.
        this.switchHelper.bindSwitch(item);
    }

    @OnClick({R.id.layout_body, R.id.switch_button})
    @Override
    public void onBodyClicked() {
        super.onButtonClicked();
    }
}
