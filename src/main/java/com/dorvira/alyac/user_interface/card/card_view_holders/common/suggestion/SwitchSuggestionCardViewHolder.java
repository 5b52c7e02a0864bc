/*
 * A suggestion card with a switch managed by SwitchBindingHelper. Each bind applies the default
 * card look, then the switch state and the hide flag. A switch tap runs the default holder's
 * bottom-button logic, so it obeys the same BottomButtonIs flags.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.common.suggestion;

import android.view.View;

import butterknife.OnClick;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.card.card_view_holders.common.SwitchBindingHelper;

import app.actions.SuggestionItem;
public class SwitchSuggestionCardViewHolder extends DefaultSuggestionCardViewHolder {


    public final boolean hideSwitchWhenSelected;
    public final SwitchBindingHelper switchHelper;

    public SwitchSuggestionCardViewHolder(View view,
                                          boolean hideSwitchWhenSelected) {
        super(view);
        // Built after super(view) so the helper gets a holder whose views are already bound.
        this.switchHelper = new SwitchBindingHelper(this, view);
        this.hideSwitchWhenSelected = hideSwitchWhenSelected;
    }

    @Override
    public void onBind(SuggestionItem item) {
        super.onBind(item);
        switchHelper.bindSwitch(item);
        // The hide flag fixed at construction is handed to the helper again on every bind.
        switchHelper.setHideSwitchWhenSelected(hideSwitchWhenSelected);
    }

    @OnClick(R.id.switch_button)
    public void onSwitchClicked() {
        super.onButtonClicked();
    }
}
